/*
 * Preloads the passed text into one field and returns the trimmed text on save. Leaving with back
 * sets no result.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Signature editor, opened for result (code 5) with "text"; saving returns the edited "text".
 */
public class SignatureActivity extends BaseActivity {
    EditText signatureInput;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_signature);
        signatureInput = findViewById(R.id.signature_input);
        // A missing text extra leaves the field empty.
        signatureInput.setText(getIntent().getStringExtra("text"));
        setRightButton(getString(R.string.save), v -> {
            // Because of the trim, an all-space signature comes back as an empty string.
            setResult(RESULT_OK, new Intent().putExtra("text", signatureInput.getText().toString().trim()));
            finish();
        });
    }
}
