/*
 * Lists the user's vouchers in either coupon mode or card mode, chosen from the fragment
 * arguments, with a header form for binding a new one. The header's inputs, error text and titles
 * are set up for the chosen type. BindClickListener validates the input into cardNumber,
 * cardPassword or couponCode and then calls bindSpiderCard or bindVoucher. Their callbacks insert
 * the result at the front of the shared vouchers list and collapse the form. showVouchers replaces
 * the whole list. activity is set only in onActivityCreated, and the listeners and bind calls read
 * it after that.
 */
package com.welratec.subscriber.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welratec.subscriber.MyCardAndCouponActivity;
import com.welratec.subscriber.R;
import com.welratec.subscriber.adapter.CardCouponAdapter;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.BindSpiderCardResult;
import com.welratec.subscriber.javabean.BindVoucherResult;
import com.welratec.subscriber.javabean.VoucherInfo;
import com.welratec.subscriber.util.NotificationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券、卡页面
 */

public class MyCardAndCouponFragment extends NaviFragment {

	private static final String TAG = "MyCardAndCouponFragment";
	public static final int TYPE_COUPON = 0;

	public static final int TYPE_CARD = 1;

	public static final String ARG_TYPE = "type";

	public static final String ARG_VALID = "valid";

	private ListView listView;

	CardCouponAdapter adapter;

	private EditText couponEdit;

	private EditText cardNumEdit;

	private EditText cardPsdEdit;

	private Button bindButton;
	TextView bindErrorText;
	private TextView titleText;
	private ImageView expandImage;
	private LinearLayout bindLayout;

	private View headView;
	/**
	 * This should be TYPE_COUPON or TYPE_CARD. initHeaderView treats any value that is not coupon
	 * as card, while BindClickListener treats any value that is not card as coupon.
	 */
	int type;
	/**
	 * When true, showVouchers keeps only the entries whose isValid() returns true.
	 */
	private boolean valid;
	/**
	 * ExpandClickListener flips this flag, and the bind callbacks reset it to false. showVouchers
	 * calls setExpanded directly without changing it.
	 */
	boolean expanded;

	/**
	 * Loaded from the stored user id in onCreate and loaded again on each bind click.
	 */
	String userToken;
	String cardNumber;
	String cardPassword;
	String couponCode;
	MyCardAndCouponActivity activity;

	private Dialog dialog;

	/**
	 * The adapter shares this list. List position p shows vouchers.get(p - 1) because of the
	 * header.
	 */
	List<VoucherInfo> vouchers = new ArrayList<>();

	/**
	 * type and valid travel in the arguments Bundle, so they are read again when the system
	 * recreates the fragment.
	 */
	public static MyCardAndCouponFragment newInstance(int type, boolean valid) {
		MyCardAndCouponFragment fragment = new MyCardAndCouponFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_TYPE, type);
		args.putBoolean(ARG_VALID, valid);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// If the type is missing, coupon mode is used. If valid is missing, no filtering is
			// done.
			type = bundle.getInt(ARG_TYPE, TYPE_COUPON);
			valid = bundle.getBoolean(ARG_VALID, false);
		}
		userToken = AppPreferences.getUserIdStored(getActivity());
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mycardandcoupon_fragment, null);
		listView = (ListView) view.findViewById(R.id.cardcoupon_listview);
		setupListView();
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host must be a MyCardAndCouponActivity, or this cast throws.
		activity = (MyCardAndCouponActivity) getActivity();
	}

	private void setupListView() {
		// The adapter is given type and the vouchers list itself, so later changes appear after
		// notifyDataSetChanged.
		adapter = new CardCouponAdapter(getActivity(), type, vouchers);
		initHeaderView();
		// The header takes list position 0, which is why item clicks subtract one.
		listView.addHeaderView(headView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new VoucherItemClickListener(this));
	}

	private void initHeaderView() {
		headView = LayoutInflater.from(getActivity()).inflate(R.layout.cardcoupon_headview, null);
		bindLayout = (LinearLayout) headView.findViewById(R.id.bind_layout);
		expandImage = (ImageView) headView.findViewById(R.id.expand_ImageView);
		bindErrorText = (TextView) headView.findViewById(R.id.bind_error_tv);
		// Hidden until a bind reply fails. INVISIBLE keeps the space so the layout does not jump.
		bindErrorText.setVisibility(View.INVISIBLE);
		TextView bindText = (TextView) headView.findViewById(R.id.bind_text);
		TextView useTitleText = (TextView) headView.findViewById(R.id.use_card_coupon_title);
		TextView bindTitleText = (TextView) headView.findViewById(R.id.bind_title_tv);
		// Only the edit fields for the active mode are looked up. The others stay null, which
		// clearInputs allows for.
		if (type == TYPE_COUPON) {
			headView.findViewById(R.id.add_card_layout).setVisibility(View.GONE);
			couponEdit = (EditText) headView.findViewById(R.id.coupon_edittext);
			bindErrorText.setText(R.string.input_error_coupon);
			bindText.setText(R.string.bind_coupon_text);
			useTitleText.setText(R.string.can_use_coupon);
			bindTitleText.setText(R.string.bind_spider_coupon);
		} else {
			headView.findViewById(R.id.add_coupon_layout).setVisibility(View.GONE);
			cardNumEdit = (EditText) headView.findViewById(R.id.card_num_edittext);
			cardPsdEdit = (EditText) headView.findViewById(R.id.card_psd_edittext);
			bindErrorText.setText(R.string.input_error_card);
			bindText.setText(R.string.bind_card_text);
			useTitleText.setText(R.string.can_use_card);
			bindTitleText.setText(R.string.bind_spider_card);
		}
		bindButton = (Button) headView.findViewById(R.id.bind_btn);
		bindButton.setOnClickListener(new BindClickListener(this));
		bindExpandListener();
	}

	final boolean validateCard() {
		boolean valid = true;
		// Appending "" turns the Editable into a String, so an empty field gives "", which isEmpty
		// rejects.
		cardNumber = cardNumEdit.getText() + "";
		cardPassword = cardPsdEdit.getText() + "";
		// Both checks run without stopping early, so an empty number and an empty password give
		// two toasts and a false result.
		if (TextUtils.isEmpty(cardNumber)) {
			NotificationUtils.showToastResId(activity, R.string.input_card_error);
			valid = false;
		}
		if (TextUtils.isEmpty(cardPassword)) {
			NotificationUtils.showToastResId(activity, R.string.input_cardpsd_error);
			valid = false;
		}
		return valid;
	}

	final boolean validateCoupon() {
		boolean valid = true;
		// Fills couponCode as a side effect, and BindClickListener then passes it to bindVoucher.
		couponCode = couponEdit.getText() + "";
		if (TextUtils.isEmpty(couponCode)) {
			NotificationUtils.showToastResId(activity, R.string.input_voucher_error);
			valid = false;
		}
		return valid;
	}

	private void bindExpandListener() {
		expandImage.setOnClickListener(new ExpandClickListener(this));
	}

	void setExpanded(boolean expand) {
		// Collapsing clears every input, so the form is empty both after a successful bind and
		// when the user closes it.
		if (!expand) {
			clearInputs();
		}
		bindLayout.setVisibility(expand ? View.VISIBLE : View.GONE);
		expandImage.setSelected(expand);
	}

	private void clearInputs() {
		if (couponEdit != null) {
			couponEdit.setText("");
		}
		if (cardNumEdit != null) {
			cardNumEdit.setText("");
		}
		if (cardPsdEdit != null) {
			cardPsdEdit.setText("");
		}
	}

	public void showVouchers(List<VoucherInfo> vouchers) {
		// The list is cleared first, so both branches below start from an empty list.
		this.vouchers.clear();
		if (valid) {
			// The argument is replaced by a filtered copy, and filterValid turns null into an
			// empty list.
			vouchers = filterValid(vouchers);
		}
		// Example: valid is true and three vouchers arrive, none of them valid. Filtering leaves
		// none, so the form opens and the title says there are none.
		if (vouchers == null || vouchers.size() <= 0) {
			setExpanded(true);
			updateTitle(true);
		} else {
			this.vouchers.addAll(vouchers);
			setExpanded(false);
			updateTitle(false);
		}
		adapter.notifyDataSetChanged();
	}

	private List<VoucherInfo> filterValid(List<VoucherInfo> vouchers) {
		List<VoucherInfo> vouchers1 = new ArrayList<>();
		if (vouchers != null) {
			for (VoucherInfo v : vouchers) {
				// Null entries are dropped along with invalid ones.
				if (v != null && v.isValid()) {
					vouchers1.add(v);
				}
			}
		}
		return vouchers1;
	}

	/**
	 * empty true means nothing to show. For example, card mode then shows has_not_card.
	 */
	private void updateTitle(boolean empty) {
		// Updates the same header title that initHeaderView set.
		TextView titleText = (TextView) headView.findViewById(R.id.use_card_coupon_title);
		if (type == TYPE_CARD) {
			titleText.setText(empty ? R.string.has_not_card : R.string.can_use_card);
		} else {
			titleText.setText(empty ? R.string.has_not_coupon : R.string.can_use_coupon);
		}
	}

	void bindVoucher(String userToken, String code) {
		// BindVoucherCallback hides this loading dialog both on a result and on a parse error.
		activity.showLoading((String) null, true);
		BindVoucherCallback callback = new BindVoucherCallback(this, BindVoucherResult.class);
		MainApplication.getDataManager().bindVoucher(activity, userToken, code, callback);
	}

	final void bindSpiderCard(String userToken, String cardNumber, String cardPassword) {
		activity.showLoading((String) null, true);
		// BindSpiderCardCallback hides the dialog opened above on every path.
		BindSpiderCardCallback callback = new BindSpiderCardCallback(this, BindSpiderCardResult.class);
		MainApplication.getDataManager().bindSpiderCard(activity, userToken, cardNumber, cardPassword, callback);
	}
}
