/*
 * Shows one noble tier: its icon and name, a three-column grid of privileges, a list of products
 * to buy, and an action button whose label depends on whether the tier is already open. The host
 * passes all data through setData, and lazyInit later builds both adapters and fills the views
 * from those stored fields. refreshProducts swaps the products and open state afterwards. Tapping
 * the button or a privilege opens a dialog through DialogHolder, using whatever the fields hold at
 * that moment.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.NobleTypeEnum;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.response.PrivilegeVO;
import com.meldatra.tmyl.bean.vo.ProductVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.view.adapter.AristocraticFragmentAdapter;
import com.meldatra.tmyl.view.adapter.ProductRecyclerAdapter;
import com.meldatra.tmyl.view.widget.others.BTextView;

import java.util.List;

public class AristocraticFragment extends com.comm.lib.view.base.LazyFragment implements OnItemClickListener{

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.title)
    BTextView title;

    @BindView(R.id.temporarily_inactive)
    TextView temporarilyInactive;

    @BindView(R.id.gradRecycler)
    RecyclerView gradRecycler;

    @BindView(R.id.continue_to_ive)
    TextView continueToIve;

    @BindView(R.id.productRecycler)
    RecyclerView productRecycler;

    AristocraticFragmentAdapter privilegeAdapter;
    List<PrivilegeVO> privilegeList;
    List<ProductVO>productList;
    NobleTypeEnum type;
    ProductRecyclerAdapter productAdapter;
    String icon;
    /**
     * When true the tier is active, so time is shown as the expiry date and the button offers
     * renewal; when false the button offers to open the tier.
     */
    boolean openState;
    String time;
    PayEnums defaultSelectPayType;
    String aliPayDesc;
    String wxDesc;
    boolean showBankCardPay;
    boolean boundBankCard;
    String extraPayDesc;

    /**
     * Sends the current productList and the payment settings from setData, so a refreshProducts
     * call made before the tap changes which products the pay dialog lists.
     */
    @OnClick({R.id.continue_to_ive})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.continue_to_ive:
                DialogHolder.getDialog().showAristocraticPayDialog(getFragmentManager(), PayEntry.NOBLE_LIST, productList,defaultSelectPayType,aliPayDesc,wxDesc,showBankCardPay,boundBankCard,extraPayDesc);
                break;
        }
    }
    /**
     * Only stores the values and touches no view, so it has to run before lazyInit, which reads
     * type, icon and both lists to fill the screen.
     */
    public void setData(List<PrivilegeVO> privilegeList, List<ProductVO> productList, NobleTypeEnum type, String icon, boolean openState, String time, PayEnums defaultSelectPayType,
                        String aliPayDesc,
                        String wxDesc,
                        boolean showBankCardPay,
                        boolean boundBankCard,
                        String extraPayDesc){
        this.productList=productList;
        this.privilegeList=privilegeList;
        this.type=type;
        this.icon=icon;
        this.openState=openState;
        this.time=time;
        this.defaultSelectPayType=defaultSelectPayType;
        this.aliPayDesc=aliPayDesc;
        this.wxDesc=wxDesc;
        this.showBankCardPay=showBankCardPay;
        this.boundBankCard=boundBankCard;
        this.extraPayDesc=extraPayDesc;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_aristocratic;
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        privilegeAdapter=new AristocraticFragmentAdapter(R.layout.item_aristocraticfragment);
        // Three columns per row, so for example seven privileges lay out as rows of 3, 3 and 1.
        gradRecycler.setLayoutManager(new GridLayoutManager(getContext(),3));
        // The fragment itself handles privilege taps through onItemClick below.
        privilegeAdapter.setOnItemClickListener(this);
        gradRecycler.setAdapter(privilegeAdapter);
        // Fills the grid from the list stored by setData; the products below come from the same
        // stored state.
        privilegeAdapter.replaceData(privilegeList);
        productRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        productAdapter=new ProductRecyclerAdapter(R.layout.item_productrecycler);
        productRecycler.setAdapter(productAdapter);
        productAdapter.replaceData(productList);
        ImageLoadUtils.loadImage(icon,img);
        title.setText(type.getDesc());
        // Each branch sets both texts, so the expiry line and the button label always describe the
        // same state.
        if(openState){
            temporarilyInactive.setText(getString(R.string.expiration_date,time));
            continueToIve.setText(getString(R.string.immediately_renewal));
        }else{
            continueToIve.setText(getString(R.string.immediately_opened));
            temporarilyInactive.setText(getString(R.string.temporarily_inactive));
        }
    }
    // Views are only touched once the fragment has been lazily initialised.
    public void refreshProducts(List<ProductVO> productList,boolean openState,String time){
        this.openState=openState;
        this.productList=productList;
        this.time=time;
        // productAdapter is created only in lazyInit, so a call made before then just updates the
        // fields, and lazyInit renders those newer values later; each bound view is also
        // null-checked on its own.
        if(productAdapter!=null){
            productAdapter.replaceData(productList);
            if(openState){
                if(temporarilyInactive!=null){
                    temporarilyInactive.setText(getString(R.string.expiration_date,time));
                }
                if(continueToIve!=null){
                    continueToIve.setText(getString(R.string.immediately_renewal));
                }
            }else{
                if(continueToIve!=null){
                    continueToIve.setText(getString(R.string.immediately_opened));
                }
                if(temporarilyInactive!=null){
                    temporarilyInactive.setText(getString(R.string.temporarily_inactive));
                }

            }
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the grid adapter's current data, so the dialog shows the name and
        // description of the privilege that was tapped.
        DialogHolder.getDialog().showRuleDescriptionDialog(getFragmentManager(),privilegeAdapter.getData().get(position).getName(),privilegeAdapter.getData().get(position).getDesc());
    }
}
