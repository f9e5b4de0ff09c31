package com.meldatra.tmyl.view.widget.dialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that DialogHelper starts with its extras (issue 14 writes it out); it needs a manifest
 * entry.
 */
public class SuperFirstRechargeDialog extends AppCompatActivity {
}
