/*
 * Shows the user's spider cards for one status tab, building on MyBoonBaseFragment for loading,
 * paging and tab titles. The base class fetches each page and hands it to onVouchersLoaded, which
 * pushes it into MyCardRecyclerAdapter and sets the current tab's count; onVoucherAdded does the
 * same for one new card placed at the top. The adapter calls back through CardActionListener: a
 * row tap calls ActivityNavigator.openMyCardAndCoupon with 2 and -1, the service action shows a
 * shared popup, and unbind asks for confirmation in a dialog whose OK button sends the unbind
 * request and removes the row on success.
 */
package com.welratec.subscriber.ui.fragment.mine;

import android.view.View;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.BaseBean;
import com.welratec.subscriber.entity.VoucherInfo;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.ui.adapter.HeaderFooterWrapperAdapter;
import com.welratec.subscriber.ui.adapter.mine.MyCardRecyclerAdapter;
import com.welratec.subscriber.ui.popup.CsCallPopup;
import com.welratec.subscriber.ui.util.DialogUtils;
import com.welratec.subscriber.ui.widget.CustomDialog;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class CardFragment extends MyBoonBaseFragment implements MyCardRecyclerAdapter.CardActionListener {
    /**
     * 蜘蛛卡列表数据
     */
    private List cards;

    public static MyBoonBaseFragment newInstance(int boonStatus, boolean isPayPage) {
        return withArguments(new CardFragment(), boonStatus, isPayPage);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        if (isPayPage) {
            // On the pay page TYPE_ALL still makes the base loadVouchers request card data (type
            // 1) but skips updateTabCounts, so only this fragment's own tab title is set.
            listType = TYPE_ALL;
        } else {
            // Off the pay page this is TYPE_CARD, which also requests cards and lets the server
            // totals refresh both card tab titles.
            listType = TYPE_CARD + 0;
        }

        // Titles must exist before any load finishes, since setTabTitle formats them with the
        // count.
        initTabTitles();

        tvEmpty.setText(getString(R.string.spider_card_empty));
        cards = new ArrayList<>();
        adapter = new MyCardRecyclerAdapter(getActivity(), cards, isPayPage);
        ((MyCardRecyclerAdapter) adapter).setListener(this);
        wrvCoupAndCard.setAdapter(adapter);
    }

    /**
     * 初始化Tab标题
     */
    private void initTabTitles() {
        cardTabTitles[0] = getString(R.string.card_can_use);      // “可使用”Tab
        cardTabTitles[1] = getString(R.string.card_cannot_use);   // “不可使用”Tab
    }

    @Override
    public void onVoucherAdded(VoucherInfo voucher) {       // 添加蜘蛛卡后
        // The new card goes to position 0 so it shows at the top; the adapter is then given the
        // whole list again as a non-append update.
        cards.add(0, voucher);
        adapter.updateData(cards, false);           // 通知刷新列表
        wrvCoupAndCard.getAdapter().notifyDataSetChanged();
        // Pre-increment stores the new total in tabCounts and passes it to the title in one step,
        // e.g. a count of 3 becomes 4 in both.
        setTabTitle(cardTabTitles[boonStatus], boonStatus, ++tabCounts[boonStatus]);     // 更新Tab显示的计数
        // Switches away from the empty layout, since there is now at least one card.
        showList();
    }

    @Override
    public RefreshResult onVouchersLoaded(List<VoucherInfo> vouchers, boolean loadMore) {
        RefreshResult result = RefreshResult.EMPTY;

        // The loaded page replaces the list reference rather than being appended to it; how
        // loadMore is handled is left to the adapter's updateData.
        cards = vouchers;
        adapter.updateData(cards, loadMore);    // 通知刷新列表
        wrvCoupAndCard.getAdapter().notifyDataSetChanged();

        // Fewer than pageSize (10) cards gives NO_MORE; a full page gives SUCCESS and shows the
        // load-more footer.
        result = calcRefreshResult(cards);

        // 更新Tab计数标题
        int ret = adapter.getItemCount();
        // Count just loaded; the base class updates tabCounts only after this returns.
        setTabTitle(cardTabTitles[boonStatus], boonStatus, ret);

        return result;
    }

    @Override
    protected void resetState() {
        super.resetState();
        // The base reset only clears paging flags; the card list itself is emptied here.
        cards.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is obtained per activity through getInstance, so it is dismissed here and not
        // left showing after this view is torn down.
        CsCallPopup.getInstance(getActivity()).dismissPopup();
    }

    @Override
    public void onUnbindClick(int position) {
        // Only opens a confirm/cancel dialog; the position is kept in UnbindDialogListener and the
        // request is sent from its onOkClick.
        DialogUtils.showTwoButtonDialog(getActivity(), getString(R.string.dlg_unbind_card_title),
                getString(R.string.dlg_unbind_card_content),
                getString(R.string.confirm), getString(R.string.cancel),
                new UnbindDialogListener(position)
        );
    }

    @Override
    public void onCustomServiceClick() {
        View centerView = rootView.findViewById(R.id.loadStateView);
        // The popup is centered on the load-state view found in this fragment's root layout.
        CsCallPopup.getInstance(getActivity()).showAtCenter(centerView);
    }

    @Override
    public void onItemClick(int position) {
        VoucherInfo voucher = vouchers.get(position);
        ActivityNavigator.openMyCardAndCoupon(getActivity(), 2, -1);
    }

    /**
     * The request runs on the io scheduler and its reply is handled on the Android main thread, so
     * the callbacks can update views; a loading indicator is shown first and hidden in both
     * outcomes.
     */
    private void unbindCard(final int position, String userId, String voucherNumber,
                            String timeStamp) {
        showLoading(null, false);
        addSubscription(apiService.unbindSpiderCard(ApiRequests.buildUnbindCardParams(
                userId, voucherNumber, timeStamp))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(String msg, BaseBean result) {
                        hideLoading();
                        // 处理解绑结果
                        ((MyCardRecyclerAdapter) adapter).removeItem(position);
                        ((HeaderFooterWrapperAdapter) wrvCoupAndCard.getAdapter()).notifyRemoved(position);
                        // Pre-decrement lowers the cached count and shows it, e.g. 4 becomes 3.
                        setTabTitle(cardTabTitles[boonStatus], boonStatus, --tabCounts[boonStatus]);
                        if (cards.isEmpty()) {
                            showEmpty();
                        }

                        ToastUtils.show(getActivity(), "蜘蛛卡解绑成功！");
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        hideLoading();
                        // Shows the server's message; the list and counts are left unchanged.
                        ToastUtils.show(getActivity(), message, 2000);
                    }
                }));
    }

    /**
     * 解绑蜘蛛卡 Dialog 监听器
     */
    class UnbindDialogListener implements CustomDialog.DialogClickListener {
        /**
         * Adapter position of the card chosen when the dialog was opened.
         */
        private int position;

        public UnbindDialogListener(int position) {
            this.position = position;
        }

        @Override
        public void onCloseClick(View view) {

        }

        @Override
        public void onOkClick(View view) {
            // Reads the card by the saved position from the base vouchers list, which holds the
            // last non-empty page the base class loaded.
            VoucherInfo card = vouchers.get(position);
            long timeStamp = System.currentTimeMillis();
            // The current time in milliseconds is sent as its decimal string, e.g. 1234 becomes
            // "1234".
            StringBuffer sb = new StringBuffer().append(timeStamp);
            unbindCard(position, userId, card.getVoucherNumber(), sb.toString());
        }

        @Override
        public void onCancelClick(View view) {

        }
    }
}
