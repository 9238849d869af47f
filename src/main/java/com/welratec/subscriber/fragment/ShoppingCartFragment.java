/*
 * Shows the user's shopping cart as a pull-to-refresh list with a bottom bar that switches between
 * pay mode and edit mode, where edit mode offers move-to-favorites and delete. Cart requests go
 * out through loadCart, and their handlers call back into onCartLoaded, which sets the empty flag,
 * the global cart count and the adapter list before refreshUi adjusts what is visible. Selection
 * changes come from the adapter into updateSelection, which recomputes price and delivery totals
 * and keeps both choose-all boxes in step. The pay, favorite and delete actions all read the
 * shared selectedItems list. Setup in onActivityCreated must run in order: views first, then the
 * user id, then the cache key and cart request that depend on it.
 */
package com.welratec.subscriber.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.BaseActivity;
import com.welratec.subscriber.R;
import com.welratec.subscriber.adapter.TrolleyListAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.javabean.BookmarkPaperResult;
import com.welratec.subscriber.javabean.ChangeCartItem;
import com.welratec.subscriber.javabean.DeleteCartItemResult;
import com.welratec.subscriber.javabean.DeliveryType;
import com.welratec.subscriber.javabean.MyCartItemInfo;
import com.welratec.subscriber.javabean.MyCartResult;
import com.welratec.subscriber.javabean.ProvinceInfo;
import com.welratec.subscriber.javabean.ProvinceListResult;
import com.welratec.subscriber.javabean.SubcriptionInfoResult;
import com.welratec.subscriber.javabean.SubscripPickInfo;
import com.welratec.subscriber.javabean.UpdateCartResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.ApiUrls;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.util.HttpCache;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShoppingCartFragment extends NaviFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, LoadStateView.LoadStateListener {

	private final String TAG = "ShoppingFragment";
	
	PullToRefreshListView refreshListView;
	private ListView listView;
	private TextView totalPriceText, totalDeliveryText; // R.id.totalPrice_int_textview,
												// R.id.totalDelivery_textview
	List<MyCartItemInfo> cartItems;
	/**
	 * Bottom bar targets
	 */
	private LinearLayout payBar; // R.id.pay_opbar
	/**
	 * Only one of payBar and editBar is shown at a time, chosen by editMode.
	 */
	private LinearLayout editBar; // R.id.edit_opbar
	CheckBox chooseAllBuyBox; // R.id.choose_all_buy
	CheckBox chooseAllEditBox; // R.id.choose_all_edit
	private FrameLayout buyContainer;
	private FrameLayout editContainer;
	private Button payButton; // R.id.pay_click
	private LinearLayout collectButton; // R.id.collect_click
	private LinearLayout deleteButton; // R.id.del_click
	TextView addressText; // R.id.address

    /**
     * Latest checked rows, written by updateSelection and by the pay click, and cleared in place
     * by clearSelection; it is null until the first write.
     */
    List<MyCartItemInfo> selectedItems;
	/**
	 * Package-visible so the small listener classes in this package can drive selection through
	 * it.
	 */
	TrolleyListAdapter adapter;
	/**
	 * Whether the user is logged in.
	 */
	private boolean loggedIn;
	
	/**
	 * Flag to determine if is in edit mode
	 */
	private boolean editMode;
	private Button rightButton;
	private ImageView backButton;
	private TextView loginReminderText;
	/**
	 * Switches between the cart content, the empty view and load states; its reload callback goes
	 * through CartReloadListener.
	 */
	LoadStateView loadStateView;
	
	private EmptyTrolleyFragment emptyFragment;
	private ChooseProvinceFragment provinceFragment;
	RelativeLayout topBarLayout;
	private LinearLayout deliveryLayout;

	/**
	 * Sum of getSpiderPrice over the selection; deliveryTotal is the sum of getShipfee.
	 * recomputeTotals rebuilds both from zero.
	 */
	private double spiderTotal;
	private double deliveryTotal;
	/**
	 * Empty string when logged out; the cart cache key and the cart request both use it as is.
	 */
	private String userId; // userId

	private View rootView;

	HttpCache cartStore;
	String cartCacheKey;
	BaseActivity activity;
	/**
	 * Set when a cart request starts. While it is true, showing the fragment again only clears the
	 * selection instead of starting another load.
	 */
	boolean loading;
	/**
	 * Starts true so the UI treats the cart as empty until data arrives. wasEmpty holds the
	 * previous value, so the empty page is refreshed only on a change from non-empty to empty.
	 */
	boolean empty = true;
	private boolean wasEmpty = true;
	/**
	 * -1 means no row is being edited. onActivityResult applies a result only when this index lies
	 * inside cartItems, and then resets it.
	 */
	int editPosition = -1;
	
	/**
	 * Matches the literal 2001 that PayClickListener passes for login.
	 */
	private static final int LOGIN_REQUEST_CODE = 2001;
    public static final String NEW_ACTIVITY_KEY = "newActivity";
    /**
     * True when the fragment has its own activity (arguments flag). This shows the back arrow,
     * which finishes that activity.
     */
    private boolean newActivity = false;
	
	/**
	 * A single receiver registered for both user-change and cart-change broadcasts.
	 */
	private BroadcastReceiver cartReceiver = new ReloadReceiver(this);
	
	/**
	 * Set from arguments or an intent extra. While it is true, every cart load selects all rows.
	 * It is cleared once a selection count above zero is displayed.
	 */
	private boolean fromDetail;
	
	public static final String FROM_DETAIL_KEY = "fromDetail";
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.shopping_main, null);
		Bundle args = getArguments();
		// Without arguments both flags keep their defaults, so the back arrow stays hidden.
		if (args == null) {
		    newActivity = false;
		} else {
		    newActivity = args.getBoolean(NEW_ACTIVITY_KEY, false);
		    fromDetail = args.getBoolean(FROM_DETAIL_KEY, false);
		}
		rootView = view;
		return view;
	}

	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a BaseActivity, because showLoading calls through this reference.
		this.activity = (BaseActivity) activity;
	}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: views must exist before load callbacks touch them, and loadUser sets
        // userId before loadCartCache builds the cache key from it.
        initTitleBar(rootView);
        initViews(rootView);
        loadUser();
        loadCartCache();
        loadCart(false);
        // The same receiver serves both registrations and is released in onDestroy.
        BroadcastHelper.registerUserChange(getActivity(), cartReceiver);
        BroadcastHelper.registerCartChange(getActivity(), cartReceiver);
    }
    
	@Override
	public void onDestroy() {
		super.onDestroy();
		BroadcastHelper.unregister(getActivity(), cartReceiver);
		BroadcastHelper.unregister(getActivity(), cartReceiver);
	}

	private void loadCartCache() {
		// Opens the "cart" HTTP cache. The key is the cart URL for the userId current at this
		// call.
		cartStore = HttpCache.getInstance(getActivity(), "cart", false);
		cartCacheKey = ApiUrls.getCartUrl(getActivity(), userId);
	}

	private void initTitleBar(View rootView) {
		((TextView) rootView.findViewById(R.id.navi_title)).setText(R.string.shopping_title);
		backButton = (ImageView) rootView.findViewById(R.id.navi_back_click);
		backButton.setOnClickListener(this);
		// The back arrow appears only when this fragment was opened in its own activity.
		int visible = newActivity ? View.VISIBLE : View.GONE;
		backButton.setVisibility(visible);
		rightButton = (Button) rootView.findViewById(R.id.navi_right_click);
		rightButton.setText(R.string.navi_edit);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
		// Stays hidden until refreshUi sees a non-empty cart.
		rightButton.setVisibility(View.GONE);
	}
	
	@Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
		// Hiding, or showing while a load is in flight, only resets the selection. A plain show
		// reloads the cart so that changes made elsewhere appear.
		if (hidden || loading) {
			clearSelection();
		} else { // shown again: update cart.
			loadCart(false);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Reload the cart.
	 */
	final void reloadCart() {
		// Reads login state again first, so refreshUi and the request both use the current user.
		loadUser();
		refreshUi();
		loadCart(false);
	}

	private void loadUser() {
		// A logged-out user gets an empty id rather than null.
		loggedIn = MainApplication.getInstance().isLoggedIn();		
		if (loggedIn) {
			userId = MainApplication.getInstance().getUserIdLocal();
		} else {
			userId = "";
		}
	}

	public void setCartItems(List<MyCartItemInfo> data) {
		// Reuses the existing list object when there is one, so holders of that reference see the
		// new rows; data must not be null, since addAll rejects it.
		if (cartItems == null) {
			cartItems = new ArrayList<MyCartItemInfo>();
		} else {
			cartItems.clear();
		}
		cartItems.addAll(data);
	}

	private void initViews(View rootView) {
		addressText = (TextView) rootView.findViewById(R.id.address);
		deliveryLayout = (LinearLayout) rootView.findViewById(R.id.delivery_linearlayout);
		loginReminderText = (TextView) rootView.findViewById(R.id.loginReminder_text);
		topBarLayout = (RelativeLayout) rootView.findViewById(R.id.topBar);
		topBarLayout.setOnClickListener(this);
		topBarLayout.setVisibility(View.GONE);
		View contentView = rootView.findViewById(R.id.cartContent);
		loadStateView = (LoadStateView) rootView.findViewById(R.id.loadStateView);
		// The load-state view toggles between these two children; the empty child hosts
		// EmptyTrolleyFragment.
		loadStateView.setContentView(contentView);
		loadStateView.setEmptyView(rootView.findViewById(R.id.emptycart));
		// Created once and added only when not already attached, so a rebuilt view does not add a
		// second copy.
		if (emptyFragment == null) {
			emptyFragment = new EmptyTrolleyFragment();
		}
		if (!emptyFragment.isAdded()) {
			getChildFragmentManager().beginTransaction()
					.add(R.id.emptycart, emptyFragment).commit();
		}
		loadStateView.setReloadListener(new CartReloadListener(this));

		refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pulltoRefreshListView);
		listView = refreshListView.getRefreshableView();
		totalPriceText = (TextView) rootView.findViewById(R.id.totalPrice_int_textview);
		totalDeliveryText = (TextView) rootView.findViewById(R.id.totalDelivery_textview);
		initRefreshListener();
		initBottomBar(rootView);
		initAddressClick();
		// Zero totals are drawn before any data arrives, which also sets the checkout label count
		// to 0.
		resetTotals();
		initListAdapter();
	}

	private void initRefreshListener() {
		refreshListView.setOnRefreshListener(new PullRefreshListener(this));
	}

	private void initAddressClick() {
		addressText.setOnClickListener(new RechargeClickListener(this));
	}

	private void initListAdapter() {
		cartItems = new ArrayList<MyCartItemInfo>();
		// Adapter callbacks for item changes and edits route back into this fragment through small
		// listener classes.
		adapter = new TrolleyListAdapter(activity, 0, cartItems);
		adapter.setOnTrolleyItemChangeListener(new CartChangeListener(this));
		adapter.setOnEditListener(new ItemSelectListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
	}
	
	/**
	 * Update the adapter item selection.
	 * The selection result may affect the following:
	 * The totals
	 * The check all box
	 * @param selection The selection result from adapter.
	 */
	void updateSelection(List<MyCartItemInfo> selection) {
		// Totals are recomputed from the new selection before the boxes change. Example: with 3
		// rows, a selection of 3 checks both boxes, while a selection of 2 or null unchecks both.
		this.selectedItems = selection;
		recomputeTotals();
		if (selection != null && selection.size() == cartItems.size()) {
			chooseAllBuyBox.setChecked(true);
			chooseAllEditBox.setChecked(true);
		} else if (selection == null || selection.size() < cartItems.size()) {
			chooseAllBuyBox.setChecked(false);
			chooseAllEditBox.setChecked(false);
		}
	}
	
	
	private void initBottomBar(View root) {
		payBar = (LinearLayout) root.findViewById(R.id.pay_opbar);
		editBar = (LinearLayout) root.findViewById(R.id.edit_opbar);
		chooseAllBuyBox = (CheckBox) root.findViewById(R.id.choose_all_buy);
		chooseAllEditBox = (CheckBox) root.findViewById(R.id.choose_all_edit);
		buyContainer = (FrameLayout) root.findViewById(R.id.choose_all_buy_container);
		editContainer = (FrameLayout) root.findViewById(R.id.choose_all_edit_container);
		// The pay button and the two edit buttons are looked up inside their own bars.
		payButton = (Button) payBar.findViewById(R.id.pay_click);
		collectButton = (LinearLayout) editBar.findViewById(R.id.collect_click);
		deleteButton = (LinearLayout) editBar.findViewById(R.id.del_click);
		bindBottomListeners();
	}

	/**
	 * Returns false and shows a dialog for the first selected item that lacks a shipping method id
	 * or name. When every item ships and at least one is selected, it opens checkout and returns
	 * true. A null selection returns true and does nothing.
	 */
	boolean checkShippingMethods(final List<MyCartItemInfo> selection) {
		boolean buyAll = true;
		if (selection != null) {
			for (MyCartItemInfo item : selection) {
				if (TextUtils.isEmpty(item.getShipmethod()) || TextUtils.isEmpty(item.getShipmethodName())) {
					buyAll = false;
					// The dialog says the named item cannot be delivered to this province and
					// offers to pick the province again or drop the item; DeleteDialogListener
					// handles the choice for this item.
					NotificationUtils.showTwoButtonDialog(getActivity(), null,
							"商品《" + item.getTitle() + "》无法配送该省份", "重新选择省份", "放弃该商品",
							new DeleteDialogListener(this, item));
					// Only the first unshippable item is reported; the others surface after the
					// user acts on this one.
					break;
				}
			}
			// An empty selection leaves buyAll true but opens nothing.
			if (buyAll && selection.size() > 0) {
				goToCheckout(selection);
			}
		}
		return buyAll;
	}

	private void bindBottomListeners() {
		collectButton.setOnClickListener(new SettleClickListener(this));
		deleteButton.setOnClickListener(new DeleteClickListener(this));
		payButton.setOnClickListener(new PayClickListener(this));

		// One listener instance serves both checkboxes. The surrounding containers get separate
		// toggle listeners that flip both boxes.
		ChooseAllClickListener chooseAllOncheckedListener = new ChooseAllClickListener(this);
		chooseAllBuyBox.setOnClickListener(chooseAllOncheckedListener);
		chooseAllEditBox.setOnClickListener(chooseAllOncheckedListener);
		buyContainer.setOnClickListener(new ChooseAllToggleListener(this));
		editContainer.setOnClickListener(new EditChooseAllToggleListener(this));
	}


	/**
	 * Toggle edit mode on/off
	 */
	private void toggleEditMode() {
		// The right button label, the bottom bar and the adapter all follow the new flag. onClick
		// reaches this only when the cart has rows.
		editMode = !editMode;
		int strId = editMode ? R.string.navi_finish_edit : R.string.navi_edit;
		rightButton.setText(strId);
		updateBottomBar();
		adapter.toggleEdit(editMode);
	}
	
	/**
	 * Change between buy or edit
	 */
	private void updateBottomBar() {
		if (editMode) {
			payBar.setVisibility(View.GONE);
			editBar.setVisibility(View.VISIBLE);
		} else {
			payBar.setVisibility(View.VISIBLE);
			editBar.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Changes only the bar for the current mode; the other bar keeps whatever updateBottomBar last
	 * set.
	 */
	void setBottomBarVisible(boolean visible) {
		int visibility = visible ? View.VISIBLE : View.GONE;
		if (editMode) {
			editBar.setVisibility(visibility);
		} else {
			payBar.setVisibility(visibility);
		}
	}

	private String buildCheckoutLabel(int count) {
		// Builds the checkout button label with the selection count, for example 去结算(2) for two
		// selected rows.
		return "去结算(" + count + ")";
	}

	private void refreshUi() {
		// Refreshes the empty page only on a change from non-empty to empty; wasEmpty records this
		// call's state for the next call.
		if (empty && !wasEmpty) {
			emptyFragment.refresh();
		}
		wasEmpty = empty;
		// The province line is filled only when rows exist; otherwise it keeps its previous text.
		if (cartItems != null && cartItems.size() > 0) {
			String subProvince = AppPreferences.getInstance(getActivity()).getSubProvince();
			TextViewUtils.setTextOrEmpty(addressText, subProvince);
		}
		rightButton.setVisibility(empty ? View.GONE : View.VISIBLE);
		// Logged out: the top bar stays visible as a login prompt, the reminder shows and delivery
		// info is hidden. Logged in with an empty cart: the top bar is INVISIBLE, so it still
		// takes its space.
		topBarLayout.setVisibility((loggedIn && empty) ? View.INVISIBLE : View.VISIBLE);
		loginReminderText.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
		deliveryLayout.setVisibility((!loggedIn || empty) ? View.GONE : View.VISIBLE);
		setBottomBarVisible(!empty);
	}
	
	/**
	 * Reset the app totals to zero.
	 */
	private void resetTotals() {
		deliveryTotal = 0;
		spiderTotal = 0;
		// Passing 0 also resets the count in the checkout label.
		updateTotals(0);
	}
	
    private void updateTotals(int selectionCount) {
		// US symbols force a dot as the separator, which the span split below looks for. The
		// "0.00" pattern always gives two decimals, so a price of 12.5 plus 3 delivery prints
		// 15.50.
		DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		String dTotal = decimalFormat.format(deliveryTotal);
		totalDeliveryText.setText(dTotal);
		String pTotal = decimalFormat.format(spiderTotal + deliveryTotal);
		int dotIndex = pTotal.indexOf(".");
		SpannableStringBuilder builder = new SpannableStringBuilder(pTotal);
		int largeSize = getResources().getDimensionPixelSize(R.dimen.font_size_16);
		int smallSize = getResources().getDimensionPixelSize(R.dimen.font_size_12);
		// For "15.50", dotIndex is 2: characters 0–2 get the 16 size, and the dot and cents (2–5)
		// get the 12 size.
		builder.setSpan(new AbsoluteSizeSpan(largeSize), 0, dotIndex,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new AbsoluteSizeSpan(smallSize), dotIndex, pTotal.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		totalPriceText.setText(builder);
		payButton.setText(buildCheckoutLabel(selectionCount));
		// Once a non-empty selection is displayed, the select-all-on-load behaviour requested by
		// the detail screen ends.
		if (selectionCount > 0) {
			fromDetail = false;
		}
	}
	
	/**
	 * cartCount holds the summed quantities, not the number of rows. Example: rows with quantity 1
	 * and 3 give 4.
	 */
	final void onCartLoaded(List<MyCartItemInfo> result) {
		// countQuantity returns 0 for a null or empty result, so this line is safe to run before
		// the null check.
		MainApplication.cartCount  = countQuantity(result);
		RefreshResult loadState = RefreshResult.EMPTY;
		// A null result and an empty result are both treated as EMPTY.
		if (result == null || result.size() == 0) {
			empty = true;
			loadState = RefreshResult.EMPTY;
		} else {
			empty = false;
			loadState = RefreshResult.SUCCESS;
		}
		// Replaces the list reference, and the adapter receives this same list through setList.
		cartItems = result;
		// refreshUi runs before the adapter update, using the new empty flag.
		refreshUi();
		adapter.setList(cartItems);
		adapter.notifyDataSetChanged();
		loadStateView.setLoadState(loadState);
		// Selecting all through the adapter reports back via updateSelection, which then fills in
		// the totals.
		if (fromDetail) {
		    adapter.chooseAll(true);
		}
	}

	private int countQuantity(List<MyCartItemInfo> cartItems) {
		int quantity = 0;
		if (cartItems != null && cartItems.size() > 0) {
			for (MyCartItemInfo item : cartItems) {
				quantity += item.getQuantity();
			}
		}
		return quantity;
	}

	
	
	/**
	 * Calculate totals based on selectedItems
	 */
	private void recomputeTotals() {
		// Starts from zero on each call, so the totals are the sum over the current selection
		// only. Example: prices 10.00 and 5.50 with ship fees 2.00 and 0 give spiderTotal 15.50,
		// deliveryTotal 2.00 and a count of 2.
		resetTotals();
		int selectedCount = 0;
		if (selectedItems != null) {
			for (MyCartItemInfo item: selectedItems) {
				spiderTotal += item.getSpiderPrice();
				deliveryTotal += item.getShipfee();
			}
			selectedCount = selectedItems.size();
		}
		updateTotals(selectedCount);
	}
	
		
	void loadCart(boolean force) {
		// Marks a load as in flight. CartLoadHandler receives the response for the current userId,
		// which is empty when logged out.
		loading = true;
		CartLoadHandler cartHandler = new CartLoadHandler(this, MyCartResult.class);
		MainApplication.getDataManager().getMyCart(getActivity(), userId, cartHandler);
	}

	private void goToCheckout(List<MyCartItemInfo> selectedItems) {
		// Login is checked again here; a logged-out user goes to login with this fragment's
		// request code instead of the order form.
		if (MainApplication.getInstance().isLoggedIn()) {
			ActivityNavigator.openFillOrder(getActivity(), 
							joinSelectedCartIds(), selectedItems, 0);
		} else {
			ActivityNavigator.openLoginForResult(getActivity(), LOGIN_REQUEST_CODE);
		}
	}

	/**
	 * The currently selected item is requested for edit
	 */
	public void onItemEdit(MyCartItemInfo item, int position) {
		
		// Shows a loading message, then fetches subscription info for the row's paper.
		// SubscriptionHandler carries the row so the result can be matched to it.
		showLoading(getString(R.string.commting_data));
		SubscriptionHandler cartHandler = new SubscriptionHandler(this,
				SubcriptionInfoResult.class, item);
		MainApplication.getDataManager().getSubscriptionInfo(getActivity(),
				item.getPaperId(), null, cartHandler);
	}
	
	SubscripPickInfo buildPickInfo(MyCartItemInfo item) {
		// Copies the row's current subscription choices into a pick object. The stored province is
		// added only when the row has a shipping method id.
		SubscripPickInfo pickInfo = new SubscripPickInfo();
		pickInfo.setCount(item.getQuantity());
		pickInfo.setGiftId(item.getGiftId());
		pickInfo.setPeroid(item.getPeriod());
		DeliveryType type = new DeliveryType();
		type.setId(item.getShipmethod());
		type.setName(item.getShipmethodName());
		pickInfo.setDeliveryType(type);
		if (!TextUtils.isEmpty(item.getShipmethod())) {
			String province = AppPreferences.getInstance(getActivity()).getSubProvince();
			pickInfo.setProvince(province);
		}
		pickInfo.setSubscribTime(item.getStartDate());
		return pickInfo;
	}

	final void moveSelectedToFavorites() {
		showLoading(getString(R.string.commting_data));
		// Favorites are added by the selected rows' paper ids, joined with '|'.
		CollectHandler moveToFavoriteHandler = new CollectHandler(this,
				BookmarkPaperResult.class);
		String paperIds = joinSelectedPaperIds();
		MainApplication.getDataManager().bookmarkPaper(getActivity(), userId, paperIds,
				moveToFavoriteHandler);
	}

	final void deleteSelected() {
		showLoading(getString(R.string.commting_data));
		// Deletion sends the selected rows' cart ids, joined with '|'.
		DeleteCartHandler removeCartHandler = new DeleteCartHandler(this,
				DeleteCartItemResult.class);
		String cartIds = joinSelectedCartIds();
		MainApplication.getDataManager().deleteCartItem(getActivity(),
				userId, cartIds, removeCartHandler);
	}

	/**
	 * Update a cart item with the changed subscription info.
	 * @param position Position of the item in adapter
	 * @param item The new item to be used for update
	 */
	void updateCartItem(int position, ChangeCartItem item) {
		// A null change sends nothing and shows no loader.
		if (item == null) {
			return;
		}
		showLoading(getString(R.string.commting_data)); // Show loading text.
		UpdateCartHandler changeCartItemHandler = new UpdateCartHandler(this,
				UpdateCartResult.class);
		MainApplication.getDataManager().updateCartItem(getActivity(),
				userId, item, changeCartItemHandler);
	}

	final void loadProvinces() {
		// Reads the cached province list first. A network request is made only when the cache is
		// missing or holds an empty list, and the handler receives the same store and URL.
		HttpCache provinceStore = HttpCache.getInstance(getActivity(), "province",
				false);
		String url = ApiUrls.getProvinceUrl(getActivity());
		boolean displayed = false;
		ProvinceListResult cached = provinceStore.readAs(url,
				ProvinceListResult.class);
		if (cached != null) {
			List<ProvinceInfo> provinces = cached.getAddressInfo();
			if (provinces != null && provinces.size() > 0) {
				displayed = true;
				showProvinceList(provinces);
			}
		}
		if (!displayed) {
			ProvinceListHandler provinceListHandler = new ProvinceListHandler(this,
					ProvinceListResult.class, provinceStore, url);
			MainApplication.getDataManager().getProvinces(getActivity(), provinceListHandler);
		}
	}

	final void showProvinceList(List<ProvinceInfo> provinceList) {
		// The fragment is created with the first list passed in and reused afterwards;
		// ProvincePickListener routes picks back to this fragment.
		if (provinceFragment == null) {
			provinceFragment = ChooseProvinceFragment.newInstance(provinceList);
			provinceFragment.setOnProvinceSelectedListener(new ProvincePickListener(this));
		}
		try {
			// The first show adds the fragment over the shopping content, allowing state loss;
			// later shows unhide it. Transaction exceptions are logged, not rethrown.
			if (!provinceFragment.isAdded()) {
				getFragmentManager().beginTransaction()
						.add(R.id.shopping_content, provinceFragment).commitAllowingStateLoss();
			} else {
                getFragmentManager().beginTransaction()
                        .show(provinceFragment).commit();
			}
		} catch (Exception e) {
				LogManager.getInstance().error( "error", e.getMessage());
		}
	}

	void updateDeliveryCity(String provinceName) {
		// Uses the stored user id from preferences rather than the userId field.
		String userId = AppPreferences.getUserIdStored(getActivity());
		CommitResultHandler editDeliveryCityHandler = new CommitResultHandler(this,
				BaseBean.class, provinceName);
		MainApplication.getDataManager().editDeliveryCity(getActivity(), userId, provinceName, editDeliveryCityHandler);
	}

	final void hideProvinceList() {
		if (provinceFragment != null) {
			provinceFragment.dismiss();
		}
	}

	private String joinSelectedCartIds() {
		StringBuilder cartIdBuilder = new StringBuilder();
		// Example: ids 11, a null row and 12 give "11|12". selectedItems must not be null.
		for (MyCartItemInfo item : selectedItems) {
			if (item != null) {
				cartIdBuilder.append(item.getId() + "|");
			}
		}
		// Drops the trailing '|'; an empty selection yields an empty string.
		if (cartIdBuilder.length() > 0) {
			cartIdBuilder.deleteCharAt(cartIdBuilder.length() - 1);
		}
		return cartIdBuilder.toString();
	}

	private String joinSelectedPaperIds() {
		StringBuilder paperIdBuilder = new StringBuilder();
		// Same joining as for cart ids, but with paper ids: 5, 7 gives "5|7".
		for (MyCartItemInfo item : selectedItems) {
			if (item != null) {
				paperIdBuilder.append(item.getPaperId() + "|");
			}
		}
		if (paperIdBuilder.length() > 0) {
			paperIdBuilder.deleteCharAt(paperIdBuilder.length() - 1);
		}
		return paperIdBuilder.toString();
	}

	/**
	 * Remove selected items from listView's model
	 */
	final void removeSelectedItems() {
		if (selectedItems != null) {
			// Removes rows by equality, then replays onCartLoaded so the cart count, empty state
			// and adapter all update.
			cartItems.removeAll(selectedItems);
		}
		onCartLoaded(cartItems);
	}

	/**
	 * Clear states about selections
	 */
	final void clearSelection() {
		hideProvinceList(); // reset chooseAll and adapter selection states
		// Both boxes are unchecked even with nothing selected; the adapter and the list are reset
		// only when rows and a selection both exist.
		chooseAllBuyBox.setChecked(false);
		chooseAllEditBox.setChecked(false);
		if (cartItems != null && cartItems.size() > 0
				&& selectedItems != null && selectedItems.size() > 0) {
			adapter.resetChoose();
			selectedItems.clear();
		}
	}

	void showLoading(String msg) {
		// Delegates to the host activity captured in onAttach.
		activity.showLoading(msg, false);
	}

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.navi_back_click:
                getActivity().finish();
                break;
            case R.id.navi_right_click:
                // Edit mode can be toggled only when the cart has rows.
                if(cartItems != null && cartItems.size() > 0)
                {
                	toggleEditMode();
                }
                break;
            case R.id.topBar:
                // The top bar acts as a login prompt only when the user is logged out.
                if (!loggedIn) {
                    ActivityNavigator.openLoginForResult(getActivity(), LOGIN_REQUEST_CODE);
                }
                break;
        }
    }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Selects or clears every row to match the box's new state.
		adapter.chooseAll(isChecked);
	}

	@Override
	public void onReload() {
		loadCart(false);
	}
	
	private ChangeCartItem buildChangeItem(String cartId, SubscripPickInfo pickInfo) {
		ChangeCartItem mChangeItem = new ChangeCartItem();
		// With a null pickInfo, an empty change object is returned. Otherwise cart id, delivery
		// type id, gift, province (as the city name), quantity and start date are copied.
		if (pickInfo != null) {
			mChangeItem.setCartItemId(cartId);
			mChangeItem.setdTypeId(pickInfo.getDeliveryType()
					.getId());
			mChangeItem.setGiftId(pickInfo.getGiftId());
			mChangeItem.setCityName(pickInfo.getProvince());
			mChangeItem.setQuantity(pickInfo.getCount());
			mChangeItem.setStartDate(pickInfo.getSubscribTime());
		}
		return mChangeItem;
	}

	@Override
	public void handleIntent(Intent anIntent) {
		super.handleIntent(anIntent);
		if (anIntent != null) {
			// A new intent can switch the select-all-on-load behaviour on or off.
			fromDetail = anIntent.getBooleanExtra(FROM_DETAIL_KEY, false);
		}
	}

	@Override
	public boolean handleBackPressed() {
		boolean handled = false;
		// Back first closes a visible province list; only otherwise is it passed to the parent.
		if (provinceFragment != null && provinceFragment.isAdded() && !provinceFragment.isHidden()) {
			hideProvinceList();
			handled = true;
		} else {
			handled = super.handleBackPressed();
		}
		return handled;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results that carry data, and only when editPosition points at an existing row, lead
		// to an update.
		if (data != null) {
			SubscripPickInfo pickInfo = (SubscripPickInfo) data.getSerializableExtra("subInfo");
			// Example: with 3 rows, editPosition 2 passes (3 >= 3) and editPosition 3 fails.
			if (editPosition != -1 && cartItems != null && cartItems.size() >= editPosition + 1) {
				String cartId = cartItems.get(editPosition).getId();
				if (pickInfo != null) {
					// The picked province is saved for this cart row and as the current delivery
					// province before the update is sent.
					AppPreferences.getInstance(getActivity()).saveProvinceIn(cartId, pickInfo.getProvince());
					AppPreferences.getInstance(getActivity()).setSubProvince(pickInfo.getProvince());
					ChangeCartItem mChangeItem = buildChangeItem(cartId, pickInfo);
					updateCartItem(editPosition, mChangeItem);
					// Reset so that a later result without a new edit changes nothing.
					editPosition = -1;
				}
			}
		}
	}
}
