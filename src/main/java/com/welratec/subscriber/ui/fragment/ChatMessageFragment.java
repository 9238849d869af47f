/*
 * Shows the user's friends as chat conversations, ordered by the time of the last message in each
 * local conversation. loadFriends fetches the friend list from the API on an io thread and
 * delivers it on the main thread, where showFriends sorts it and hands it to the adapter. A load
 * is started from onActivityCreated through loadData, by a swipe refresh, by a reload, and on
 * every onResume. While the fragment is resumed it listens to chat events and redraws the list on
 * each new message. It stops listening in onPause.
 */
package com.welratec.subscriber.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.MyFriendsInfo;
import com.welratec.subscriber.entity.MyFriendsResult;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.ui.ChatActivity;
import com.welratec.subscriber.ui.adapter.ChatMessageAdapter;
import com.welratec.subscriber.ui.widget.ListFooterRefreshView;
import com.welratec.subscriber.ui.widget.LoadStateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Description:消息聊天的Fragment页面
 */
public class ChatMessageFragment extends LazyFragment implements EMEventListener, LoadStateView.ReloadListener, ListFooterRefreshView.LoadMoreListener {
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.no_message)
    TextView no_message;
    @Bind(R.id.chat_swipeRefresh)
    SwipeRefreshLayout chat_swipeRefresh;

    private View rootView;
    private ChatMessageAdapter chatAdapter;
    /**
     * Holds the sorted list from the last successful load and stays null until then. Item clicks
     * index into it by row position.
     */
    private List<MyFriendsInfo> friends;
    private int page = 1;
    private int pageSize = 20;
    private int pendingPage;
    private int pendingCount;
    private boolean viewCreated;
    private boolean isLoadingMore;

    private ListFooterRefreshView refreshView;


    public static ChatMessageFragment newInstance() {
        return new ChatMessageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once and is reused when the view is recreated. The views
        // are still rebound on each call, so the fields point into that same root.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_system_message, container, false);
        }
        ButterKnife.bind(this, rootView);

        initListView(rootView);
        initSwipeRefresh();

        initLoadStateView(rootView, listView, false);

        // loadData checks this flag so that a load never runs before the list and swipe views are
        // bound.
        viewCreated = true;
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }


    private void initListView(View contentView) {
        // The footer view and the adapter are created once and kept. When the view is recreated,
        // the adapter is reattached with the rows it already holds.
        if (refreshView == null) {
            refreshView = new ListFooterRefreshView(getActivity());
            refreshView.setOnRefreshListener(this);
        }

        if (chatAdapter == null) {
            chatAdapter = new ChatMessageAdapter(getActivity());
        }
        listView.setAdapter(chatAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The position is used directly as an index into friends. This relies on the adapter
                // rows matching that list one to one.
                ChatActivity.start(getActivity(), friends.get(position).getImUserId(), null, friends.get(position).getHead(), friends.get(position).getNickname());
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }


    private void initSwipeRefresh() {
        chat_swipeRefresh.setColorSchemeResources(R.color.yellow);
        chat_swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT);
        chat_swipeRefresh.setProgressBackgroundColor(R.color.white);
        // The spinner scales as it appears and stops 200 pixels below the top.
        chat_swipeRefresh.setProgressViewEndTarget(true, 200);
        chat_swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the list the same way a normal load does, including the loading
                // view.
                loadFriends(false);
            }
        });


    }

    @Override
    protected void loadData() {
        // A load runs only when the view is built, the userVisible flag is set, and the adapter
        // has no rows. Returning to a filled list does not fetch it again.
        if (viewCreated && userVisible && (chatAdapter == null || chatAdapter.getCount() == 0)) {
            loadFriends(false);
        }
    }

    private void loadFriends(boolean silent) {
        AppPreferences.getUserIdStored(getActivity());
        // Passing silent as true skips the loading view. Every shown caller passes false.
        if (!silent) {
            showLoading(null, true);
        }
        // The request is keyed by the stored user's IM id. Results are observed on the main thread
        // so the callbacks can touch views.
        addSubscription(apiServiceSecondary.getFriends(ApiRequests.buildImUserParams(app.getStoredUserInfo().getImUserId())).observeOn(AndroidSchedulers.mainThread
                ()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new ApiCallback<MyFriendsResult>() {
            @Override
            public void onSuccess(String code, MyFriendsResult result) {
                // Both callbacks stop the swipe spinner and hide the loading view, whichever way
                // the request ends. Success also hides the empty-state text, and failure shows it
                // along with a toast.
                chat_swipeRefresh.setRefreshing(false);
                no_message.setVisibility(View.GONE);
                hideLoading();
                // A null result leaves the current rows unchanged.
                if (result != null) {
                    showFriends(result);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                chat_swipeRefresh.setRefreshing(false);
                no_message.setVisibility(View.VISIBLE);
                hideLoading();
                ToastUtils.show(getActivity(), getString(R.string.load_error), 2000);
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();

        //注册消息监听
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
                EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck});
        EMChat.getInstance().setAppInited();

        // The list is fetched again on every resume. Ordering by last message then reflects any
        // messages received while the fragment was away.
        loadFriends(false);

    }

    @Override
    public void onPause() {
        // Unregisters before the superclass pause, so no events arrive once the fragment is
        // paused.
        EMChatManager.getInstance().unregisterEventListener(this);
        super.onPause();
    }

    private void showFriends(MyFriendsResult result) {
        {
            // A null result or null result info returns early and leaves friends and the adapter
            // as they were.
            if (result == null || result.getResultInfo() == null) {
                return;
            }
        }
        friends = result.getResultInfo();
        // 按最后一条消息排序
        friends = sortByLastMessageTime(friends);
        chatAdapter.setFriends(friends);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * 按最后一条消息时间倒序排列，没有消息的好友排在后面
     */
    private List<MyFriendsInfo> sortByLastMessageTime(List<MyFriendsInfo> friends) {

        // sortMap groups friends that share a key. sortList records each distinct key once, in the
        // order it was first seen.
        Map<Long, List<MyFriendsInfo>> sortMap = new HashMap<Long, List<MyFriendsInfo>>();
        List<Long> sortList = new ArrayList<Long>();
        // Friends without messages get keys counting down from the list size. For three such
        // friends, the keys are 3, 2 and 1, so the descending sort keeps them in their fetched
        // order. They land after friends whose message times are larger than these keys.
        long key = friends.size();

        for (MyFriendsInfo friend : friends) {
            EMConversation conversation = EMChatManager.getInstance().getConversation(friend.getImUserId());
            List<EMMessage> messages = conversation.getAllMessages();

            if (messages == null || messages.isEmpty()) {
                addSortEntry(sortMap, sortList, key, friend);
                key--;
            } else {
                // The last element of getAllMessages is taken as the latest message, and its time
                // becomes the sort key.
                long lastMessageTime = messages.get(messages.size() - 1).getMsgTime();
                // Friends whose last messages share a time share a key and keep their fetched
                // order within that group.
                addSortEntry(sortMap, sortList, lastMessageTime, friend);
            }
        }

        List<MyFriendsInfo> resultList = new ArrayList<MyFriendsInfo>();

        // compareTimes compares its arguments in reverse, so keys sort from largest to smallest.
        // For example, keys 1000, 5 and 2000 come out as 2000, 1000, 5.
        Collections.sort(sortList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareTimes((Long) o1, (Long) o2);
            }

            public int compareTimes(Long lt, Long rt) {
                return rt.compareTo(lt);
            }
        });

        for (Long time : sortList) {
            // Each key occurs once in sortList, so every friend is added to the result exactly
            // once.
            resultList.addAll(sortMap.get(time));
        }

        return resultList;
    }

    /**
     * A new group is created, and its key is added to sortList, only on the first sight of that
     * key. This keeps sortList free of duplicates.
     */
    private static void addSortEntry(Map<Long, List<MyFriendsInfo>> sortMap, List<Long> sortList, long key, MyFriendsInfo friend) {
        List<MyFriendsInfo> group = sortMap.get(key);
        if (group == null) {
            group = new ArrayList<MyFriendsInfo>();
            sortMap.put(key, group);
            sortList.add(key);
        }
        group.add(friend);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onReload() {
        // Resets the paging state and runs a full load with the loading view.
        page = 1;
        isLoadingMore = false;
        loadFriends(false);
    }


    @Override
    public void onEvent(EMNotifierEvent emNotifierEvent) {
        // The data of an EventNewMessage event is cast to EMMessage. The delivery and read ack
        // cases cast it too but change nothing. Offline messages fall to default.
        switch (emNotifierEvent.getEvent()) {
            case EventNewMessage: {
                EMMessage message = (EMMessage) emNotifierEvent.getData();


                String username = null;
                // group message
                if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                    username = message.getTo();
                } else {
                    // single chat message
                    username = message.getFrom();
                }

                // This redraws the rows from the adapter's current data without fetching or
                // re-sorting. The order stays until the next load.
                chatAdapter.notifyDataSetChanged();
                break;
            }

            case EventDeliveryAck: {
                EMMessage message = (EMMessage) emNotifierEvent.getData();
                break;
            }

            case EventReadAck: {
                EMMessage message = (EMMessage) emNotifierEvent.getData();
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
