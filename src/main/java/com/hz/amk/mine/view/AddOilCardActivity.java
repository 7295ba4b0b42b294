/*
 * Lets the user choose one of two oil card types, enter a phone number, the card number twice and
 * the holder's name, then submit them through AddOilCardPresenter after a confirmation dialog. The
 * type field, set to 1 or 2 by setCardStatus, controls both the input length filters and the digit
 * count that validation expects. Both card number fields reformat as the user types, putting a
 * space after every four characters, and the spaces are stripped from the submitted number. A
 * successful add posts BusAddOil and closes the screen. initView also requests the user's data,
 * and its sign value decides whether the prompt text is shown.
 */
package com.hz.amk.mine.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.eventbus.BusAddOil;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.mine.impl.AddOilCardView;
import com.hz.amk.mine.model.MineModel;
import com.hz.amk.mine.presenter.AddOilCardPresenter;
import com.hz.amk.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class AddOilCardActivity extends BasePresenterActivity<AddOilCardPresenter> implements AddOilCardView{

    @Bind(R.id.sy_img)
    ImageView syImg;
    @Bind(R.id.sh_img)
    ImageView shImg;
    @Bind(R.id.sy_tv)
    TextView syTv;
    @Bind(R.id.sh_tv)
    TextView shTv;
    @Bind(R.id.phone_edt)
    ClearEditText phoneEdt;
    @Bind(R.id.card_no_edt)
    ClearEditText cardNoEdt;
    @Bind(R.id.sure_card_no_edt)
    ClearEditText sureCardNoEdt;
    @Bind(R.id.name_edt)
    ClearEditText nameEdt;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.prompt_tv)
    TextView promptTv;

    /**
     * 0 means no type chosen; initView calls setCardStatus(true) at startup, so type is normally 1
     * or 2 from then on.
     */
    private int type = 0;
    /**
     * Holds the last confirmation dialog so it can be dismissed before a new one replaces it, and
     * again in onDestroy.
     */
    Dialog dialog = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_oil_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override

    public AddOilCardPresenter setPresenter() {
        return new AddOilCardPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setAddOilCardView(this);

        titleManager.setTitleTxt("添加油卡");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        watchEditText(phoneEdt);
        watchEditText(cardNoEdt);
        watchEditText(sureCardNoEdt);
        watchEditText(nameEdt);
        // Preselects type 1 so the length filters are in place before any typing.
        setCardStatus(true);

        // The card number is shown in plain text while focused and masked with the password
        // transformation once focus leaves.
        cardNoEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    cardNoEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    cardNoEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        cardNoEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Returning on empty text also keeps the sb.charAt(start) lookup below from
                // running on an empty builder.
                if (s == null || s.length() == 0)
                    return;

                StringBuilder sb = new StringBuilder();
                // Keeps every non-space character, plus any character already in a separator slot
                // (index 4, 9, 14 or 19). When the builder reaches length 5, 10, 15 or 20 without
                // a space at the end, a space is inserted before the last character. Example:
                // typing "12345" gives "1234" at i=3, then '5' makes length 5, so a space goes in
                // at index 4, giving "1234 5".
                for (int i = 0; i < s.length(); i++) {
                    if (i == 4 || i == 9 || i == 14 || i == 19 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 5 || sb.length() == 10 || sb.length() == 15 || sb.length() == 20)) {
                            //判断空格是否已经添加
                            if (sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // setText re-enters this watcher, so rewriting only when the formatting changed
                // lets the second pass see identical text and stop.
                if (!sb.toString().equals(s.toString())) {
                    // start+1 is the caret just after one typed character. If a space now sits at
                    // start, typing skips past it and deleting steps back; otherwise a single
                    // deletion steps back. Example: "1234" plus '5' at start=4 with before=0
                    // becomes "1234 5"; position 4 is a space, so index = 5+1 = 6, just after the
                    // '5'.
                    int index = start + 1;

                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    cardNoEdt.setText(sb.toString());
                    cardNoEdt.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same formatting and caret logic as the card number field, so both fields space equal
        // digits the same way.
        sureCardNoEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0)
                    return;

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i == 4 || i == 9 || i == 14 || i == 19 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 5 || sb.length() == 10 || sb.length() == 15 || sb.length() == 20)) {
                            //判断空格是否已经添加
                            if (sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                if (!sb.toString().equals(s.toString())) {
                    int index = start + 1;

                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    sureCardNoEdt.setText(sb.toString());
                    sureCardNoEdt.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The result arrives in onGetMineData and sets the prompt's visibility.
        mPresenter.getMineOilListData(context);
    }

    @Override
    protected void onInputEmptyChanged(boolean isEmpty) {
        // The button's enabled state follows the flag it is given directly.
        button.setEnabled(isEmpty);
    }

    @OnClick({R.id.sy_rl, R.id.sh_rl, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sy_rl:
                setCardStatus(true);
                break;
            case R.id.sh_rl:
                setCardStatus(false);
                break;
            case R.id.button:
                // Drops taps that Utils.isFastClick reports as too quick after the previous one.
                if (Utils.isFastClick()) return;

                // The checks run in order, and the first failure shows its toast and stops the
                // submit.
                if (type == 0) {
                    ToastManager.showToast(context, "请选择加油卡类型");
                    return;
                }

                // The phone text must be exactly 11 characters; it is not trimmed here.
                if (phoneEdt.getText().toString().length() != 11) {
                    ToastManager.showToast(context, "请正确输入手机号码");
                    return;
                }

                if (StringUtils.isEmpty(cardNoEdt.getText().toString().trim())) {
                    ToastManager.showToast(context, "请输入加油卡号");
                    return;
                }

                // Digits are counted after removing spaces: type 1 needs 16, which is 19
                // characters with 3 spaces and matches its LengthFilter(19); type 2 needs 19,
                // which is 23 characters with 4 spaces and matches LengthFilter(23).
                if (type == 1 && cardNoEdt.getText().toString().replace(" ", "").length() != 16) {
                    ToastManager.showToast(context, "加油卡号位数不正确");
                    return;
                } else if (type == 2 && cardNoEdt.getText().toString().replace(" ", "").length() != 19) {
                    ToastManager.showToast(context, "加油卡号位数不正确");
                    return;
                }

                // Both fields are spaced by the same watcher logic, so equal digit sequences
                // compare as equal strings.
                if (!sureCardNoEdt.getText().toString().trim().equals(cardNoEdt.getText().toString().trim())) {
                    ToastManager.showToast(context, "两次输入加油卡号不一致");
                    return;
                }

                if (StringUtils.isEmpty(nameEdt.getText().toString().trim())) {
                    ToastManager.showToast(context, "请输入持卡人姓名");
                    return;
                }


                if (dialog != null) {
                    dialog.dismiss();
                }

                // The confirm callback reads the fields again at click time, and the type is sent
                // to the presenter as a string such as "1".
                dialog = DialogManager.getAddOilCardDialog(context, nameEdt.getText().toString().trim(), type, cardNoEdt.getText().toString().replace(" ", ""), phoneEdt.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getAddOilCardData(context, nameEdt.getText().toString().trim(), type + "", cardNoEdt.getText().toString().replace(" ", ""), phoneEdt.getText().toString().trim());
                    }
                });

                dialog.show();


                break;
        }
    }

    @Override
    public void onGetAddOilCard(BaseModel baseModel) {
        // BusAddOil lets other subscribers know a card was added before this screen closes.
        ToastManager.showToast(context, "添加成功");
        EventBus.getDefault().post(new BusAddOil());
        finish();
    }

    @Override
    public void onGetMineData(MineModel mineModel) {
        // The prompt is shown only when sign is "1"; a null model, an empty sign or any other
        // value hides it.
        if(mineModel!=null&&!StringUtils.isEmpty(mineModel.getSign())&&mineModel.getSign().equals("1")){
            promptTv.setVisibility(View.VISIBLE);
        }else{
            promptTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a still-open dialog from outliving its activity window.
        if (dialog != null)
            dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Swaps the selected icons and text colours and stores type 1 for isSy or 2 otherwise.
     * setFilters replaces the previous filters, and a LengthFilter limits only new edits, so text
     * already longer than the new limit stays until validation rejects it.
     */
    private void setCardStatus(boolean isSy) {
        if (isSy) {
            syImg.setBackgroundResource(R.mipmap.oil_add_sy_check);
            syTv.setTextColor(rs.getColor(R.color.color_3b));

            shImg.setBackgroundResource(R.mipmap.oil_add_un_sh_check);
            shTv.setTextColor(rs.getColor(R.color.color_bb));
            type = 1;
            cardNoEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
            sureCardNoEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        } else {
            syImg.setBackgroundResource(R.mipmap.oil_add_un_sy_check);
            syTv.setTextColor(rs.getColor(R.color.color_bb));

            shImg.setBackgroundResource(R.mipmap.oil_add_sh_check);
            shTv.setTextColor(rs.getColor(R.color.color_3b));
            type = 2;
            cardNoEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
            sureCardNoEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
        }
    }


}
