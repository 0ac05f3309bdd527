/*
 * Runs the search landing page. Recent searches, read from DataCache under "HISTORICAL_RECORDS",
 * show as tags in fy_current, and a presenter search fills the hot keywords in fy_hot and the hot
 * rank list. SearchSave appends queries to the cache, and onLoad re-reads the history after each
 * load callback. Clearing history removes the cache entry, empties the shared list and posts a
 * "clean" MessageEvent, which every registered instance, this one included, handles on the main
 * thread. Registration lasts from onCreate to onDestroy.
 */
package com.welsatra.card.vip.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.adapter.HotListAdapter;
import com.welsatra.card.vip.base.BaseLazyFragment;
import com.welsatra.card.vip.bean.SearchHistoryBean;
import com.welsatra.card.vip.bean.SearchRespBean;
import com.welsatra.card.vip.cache.DataCache;
import com.welsatra.card.vip.callback.LoadCallback;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.presenter.TaobaoSearchPresenter;
import com.ralradex.analytics.event.EventReportor;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 淘宝搜索fragment
 */

public class TaobaoSearchFragment extends BaseLazyFragment<TaobaoSearchPresenter> implements LoadCallback {

    @BindView(R.id.fy_current)
    TagFlowLayout fy_current;
    @BindView(R.id.fy_hot)
    TagFlowLayout fy_hot;
    Unbinder binding;
    @BindView(R.id.recycler_hot_list)
    RecyclerView recyclerHotList;
    SearchListener listener;
    private DataCache cache;
    private TagAdapter adapter;
    private TagAdapter searchAdapter;
    /**
     * Backs the history tag adapter and is the same list handed to SearchTagClickListener, so it
     * is cleared and refilled in place rather than replaced.
     */
    List<SearchHistoryBean> list = new ArrayList<>();
    /**
     * Maximum number of history tags shown.
     */
    private int Count = 10;


    protected void initViews() {

    }

    private void setAdapter(List<SearchRespBean.HotKeyBean> list) {

        searchAdapter = new HotKeyTagAdapter(this, list);
        fy_hot.setAdapter(searchAdapter);
        fy_hot.setOnTagClickListener(new HotKeyClickListener(this, list));
    }


    private void getSearchHistory() {
        if (cache.getObject("HISTORICAL_RECORDS") != null) {
            List<SearchHistoryBean> list1 = (List<SearchHistoryBean>) cache.getObject("HISTORICAL_RECORDS");
            // SearchSave appends the newest query at the end, so reversing puts it first; with 15
            // saved queries only the 10 newest are shown. A cached empty list leaves list
            // untouched, but the adapter is still rebuilt.
            Collections.reverse(list1);
            if (list1 != null && list1.size() > 0) {
                list.clear();
                if (list1.size() > Count) {
                    for (int i = 0; i < Count; i++) {
                        list.add(list1.get(i));
                    }
                } else
                    list.addAll(list1);

            }
            setAdapter1(list);

            adapter.notifyDataChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MesssageEventBus(MessageEvent event) {
        // event.action must be non-null. This also runs for the event this fragment posts itself
        // from onViewClicked.
        if (event.action.equals("clean")) {
            cache.remove("HISTORICAL_RECORDS");
            list.clear();
            if (adapter != null) {
                adapter.notifyDataChanged();
            }
        }
    }

    /**
     * An existing equal entry (by SearchHistoryBean.equals) is moved to the end rather than
     * duplicated, so the last cached entry is the latest query. The list is not trimmed here, only
     * when it is displayed.
     */
    public void SearchSave(String content) {
        List<SearchHistoryBean> list1 = (List<SearchHistoryBean>) cache.getObject("HISTORICAL_RECORDS");
        if (list1 == null) {
            list1 = new ArrayList<>();
        }
        SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
        searchHistoryBean.setContent(content);
        if (!list1.contains(searchHistoryBean)) {
            list1.add(searchHistoryBean);
            cache.put("HISTORICAL_RECORDS", (Serializable) list1);
        } else {
            list1.remove(searchHistoryBean);
            list1.add(searchHistoryBean);
            cache.put("HISTORICAL_RECORDS", (Serializable) list1);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy rather than onDestroyView, so events keep arriving
        // while the view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_taobao_search, container, false);
        // Views must be bound and cache set before getSearchHistory, which reads the cache and
        // sets the adapter on fy_current.
        binding = ButterKnife.bind(this, v);
        cache = DataCache.getInstance(getActivity());
        getSearchHistory();
        getPresenter().search();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @OnClick({R.id.text_clear, R.id.ll_layout_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_clear:
                // After removal the cache is read again and anything still stored is shown; the
                // clear is then announced to other subscribers.
                cache.remove("HISTORICAL_RECORDS");
                list.clear();
                if (cache.getObject("HISTORICAL_RECORDS") != null) {
                    List<SearchHistoryBean> list1 = (List<SearchHistoryBean>) cache.getObject("HISTORICAL_RECORDS");
                    if (list1 != null && list1.size() > 0)
                        list.addAll(list1);

                }

                if (adapter != null) {
                    adapter.notifyDataChanged();
                }
                EventBus.getDefault().post(new MessageEvent("clean"));

                EventReportor.SearchEvents.clickCleanSearchHistory();

                break;
            case R.id.ll_layout_help:

                BaseWebViewActivity.startWithUrl(getContext(), AppConstants.AgreementUrls.SEARCH_HELP);
                break;
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public TaobaoSearchFragment setListener(SearchListener listener) {

        this.listener = listener;
        return this;
    }

    @Override
    public TaobaoSearchPresenter createPresenter() {
        return new TaobaoSearchPresenter(this);
    }

    public interface SearchListener {
        void onSearch(String keyword);
    }

    private void setAdapter1(List<SearchHistoryBean> list) {

        adapter = new TaobaoSearchTagAdapter(this, list);
        fy_current.setAdapter(adapter);
        fy_current.setOnTagClickListener(new SearchTagClickListener(this, list));
    }

    public void showSearchResult(boolean isSuccess, SearchRespBean searchRespBean) {

        // Hot keywords and the rank list refresh only on a successful, non-null response; a
        // failure keeps the previous ones.
        if (isSuccess && searchRespBean != null) {
            setAdapter(searchRespBean.getHotKeyList());
            setHotList(searchRespBean.getHotRankList());
        }
    }

    @Override
    public void onLoad(String keyword, boolean isSuccess, boolean fromLocal) {
        getSearchHistory();
    }

    private void setHotList(List<SearchRespBean.HotRankBean> list) {
        // A new layout manager and HotListAdapter are created on each call; context is the
        // inherited field.
        recyclerHotList.setLayoutManager(new TaobaoSearchLayoutManager(this, getActivity()));
        recyclerHotList.setAdapter(new HotListAdapter(context, list));
    }

    /**
     * A non-static inner class that carries the action string; "clean" is the only action handled
     * here.
     */
    public class MessageEvent {

        public MessageEvent(String action) {
            this.action = action;
        }

        public String action;
    }

}
