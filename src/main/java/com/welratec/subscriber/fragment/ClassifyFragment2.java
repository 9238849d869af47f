/*
 * Hosts the category page: a search bar, a magazine tab and a newspaper tab, and a frame that
 * shows one child fragment per tab. The view is inflated once and kept; the first build loads
 * category data from an asset file and puts the magazine child into the frame. A tab click moves
 * the tab highlight and then swaps children, hiding the visible one and either showing or adding
 * the target, while currentFragment records which child is visible. buildMyClassify pairs two
 * categories of one type into a two-column entry with matching drawables.
 */
package com.welratec.subscriber.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.ClassifyInfo;
import com.welratec.subscriber.javabean.MazinePagerCategoryInfo;
import com.welratec.subscriber.javabean.MyClassifyInfo;
import com.welratec.subscriber.util.FileUtil;

/**
 * Description :分类页面
 * @ClassName:ClassifyFragment2
 * @Package:com.welratec.subscriber.fragment
 */
public class ClassifyFragment2 extends NaviFragment{
    private final String TAG = "ClassifyFragment";

    private View rootView;
    private ViewGroup filterLayout;
    private LinearLayout parentLayout;

    //datas
    private ClassifyInfo classifyInfo;

    //sub fragments
    private MagazineClassifyFragment magazineFragment;
    private ClassifyFragment newspaperFragment;

    /**
     * This is the child that switchFragment hides next, so it must always name the child that is
     * currently visible.
     */
    private Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is reused when the fragment's view is created again, so initView and the
        // listener binding run only once per fragment instance.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.classify_fragment,null);
            initView();
            bindClickListeners();
        }
        return rootView;
    }

    public void initView(){
        filterLayout = (ViewGroup)rootView.findViewById(R.id.filter_linearLayout);
        // The magazine tab starts selected to match the magazine child that initView puts into the
        // frame.
        rootView.findViewById(R.id.magazine_relativeLayout).setSelected(true);
        parentLayout = (LinearLayout) rootView.findViewById(R.id.parent_linearLayout);
        initSearchBar();
        loadClassifyInfo();
        //初始化显示杂志
        magazineFragment = new MagazineClassifyFragment();
        currentFragment = magazineFragment;
        // The first child goes in with replace; later switches use hide with add or show, so both
        // children can stay attached.
        getChildFragmentManager().beginTransaction().replace(R.id.replace_framelayout,magazineFragment).commit();
    }

    /**
     * 初始化搜索条
     */
    private void initSearchBar(){
        RelativeLayout searchLayout = (RelativeLayout) rootView.findViewById(R.id.search_layout);
        // Integer arithmetic gives 765 / 5 = 153 out of 255 for the bar's background.
        searchLayout.getBackground().setAlpha(255 * 3 / 5);
        searchLayout.setOnClickListener(new SearchClickListener(this));
    }


    /**
     * 加载分类数据
     */
    public void loadClassifyInfo(){
        // Reads and parses the asset synchronously on the calling thread, replacing any earlier
        // classifyInfo.
        classifyInfo = JSON.parseObject(FileUtil.readAssetText(getActivity(),"category.json"),ClassifyInfo.class);
    }


    /**
     * left and right index eight backgrounds, so each must be 0–7 or the array access throws.
     * The same table serves magazines and newspapers.
     */
    private int[] backgroundIds(int left,int right){

        int[] ids = {
                R.drawable.bg_one,
                R.drawable.bg_two,
                R.drawable.bg_three,
                R.drawable.bg_four,
                R.drawable.bg_five,
                R.drawable.bg_six,
                R.drawable.bg_seven,
                R.drawable.bg_eight
        };
        return new int[]{ids[left],ids[right]};
    }

    /**
     * Type 0 picks the eight magazine images; any other type picks the six newspaper images, so
     * indexes for newspapers must be 0–5.
     */
    private int[] imageIds(int type,int left,int right){
        int[] mazineIds = {
                R.drawable.fashion,
                R.drawable.commercial,
                R.drawable.politics,
                R.drawable.parenting,
                R.drawable.photography,
                R.drawable.homelife,
                R.drawable.culture,
                R.drawable.education
        };

        int[] paperIds = {
                R.drawable.life,
                R.drawable.entertainment,
                R.drawable.sport,
                R.drawable.science,
                R.drawable.business,
                R.drawable.culture
        };

        int[] ids = type == 0 ? mazineIds : paperIds;
        return new int[]{ids[left],ids[right]};
    }

    /**
     * Builds one two-column entry from categories left and right. Ids and names are joined as
     * "left,right", e.g. "3,7". Backgrounds and images come from the same two indexes.
     */
    public MyClassifyInfo buildMyClassify(ClassifyInfo info,int type, int left, int right){
        // Both positions index the same lists that the drawable tables use, so a category position
        // is also its image and background slot.
        MazinePagerCategoryInfo leftCategory = getCategory(info,type,left);
        MazinePagerCategoryInfo rightCategory = getCategory(info,type,right);

        MyClassifyInfo classify = new MyClassifyInfo();
        String ids = leftCategory.getCategoryId() + "," + rightCategory.getCategoryId();
        String names = leftCategory.getCategoryName() + "," + rightCategory.getCategoryName();
        classify.setCategoryId(ids);
        classify.setCategoryName(names);
        classify.setLeftSubCategory(leftCategory.getSubCategory());
        classify.setRightSubCategory(rightCategory.getSubCategory());

        int[] bgs = backgroundIds(left,right);
        classify.setBackgroundId(bgs);

        int[] images = imageIds(type,left,right);
        classify.setImageId(images);
        return classify;
    }

    /**
     * Type 0 reads the magazine categories and any other value reads the newspaper categories,
     * matching the rule in imageIds.
     */
    private MazinePagerCategoryInfo getCategory(ClassifyInfo info,int type, int position){
        if(type == 0)return info.getMazineCategory().get(position);
        else return info.getPaperCategory().get(position);
    }

    /**
     * Passes this fragment as the listener, so both tabs are handled by the onClick below.
     */
    public void bindClickListeners(){
        rootView.findViewById(R.id.newspager_relativeLayout).setOnClickListener(this);
        rootView.findViewById(R.id.magazine_relativeLayout).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()){
            case R.id.newspager_relativeLayout:
                selectTab(v);
                // Each child is created only once and then reused, which keeps its state across
                // tab switches.
                if(newspaperFragment == null) {
                    newspaperFragment = new ClassifyFragment();
                }
                // isAdded decides between showing an existing child and adding a new one to the
                // frame.
                switchFragment(newspaperFragment,newspaperFragment.isAdded());
                break;
            case R.id.magazine_relativeLayout:
                selectTab(v);
                if(magazineFragment == null){//存在不会重复加载
                    magazineFragment = new MagazineClassifyFragment();
                }
                switchFragment(magazineFragment,magazineFragment.isAdded());
                break;
        }
        // The superclass handler runs after the tab handling, for every click.
        super.onClick(v);
    }

    /**
     * Each RelativeLayout inside filterLayout is a tab; its child at index 1 is visible only on
     * the clicked tab, and other kinds of children are skipped.
     */
    public void selectTab(View v){//点击一个tab
        int count = filterLayout.getChildCount();
        for(int i = 0; i < count;i++){
            View view = filterLayout.getChildAt(i);
            if(view instanceof RelativeLayout){
                boolean isSelected = v.getId() == view.getId();
                if(isSelected) {
                    view.setSelected(true);
                    ViewGroup viewGroup = (ViewGroup) view;
                    int childCount = viewGroup.getChildCount();
                    View child = viewGroup.getChildAt(1);
                    child.setVisibility(View.VISIBLE);
                }else{
                    view.setSelected(false);
                    ViewGroup viewGroup = (ViewGroup) view;
                    viewGroup.getChildAt(1).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Transaction steps run in order, so tapping the tab that is already visible hides that child
     * and then shows it again, leaving it visible.
     */
    public void switchFragment(Fragment toFragment,boolean isAdded){
        FragmentManager manager = getChildFragmentManager();
        if(isAdded){
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(currentFragment).show(toFragment).commit();
        }else{
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(currentFragment).add(R.id.replace_framelayout, toFragment).commit();
        }
        // Updated right after commit, even though the transaction itself runs later, so the next
        // switch hides this child.
        currentFragment = toFragment;
    }

    public ClassifyInfo getClassifyInfo() {
        return classifyInfo;
    }

    /**
     * Replaces the data loaded from the asset file; the visible children are not updated by this
     * setter.
     */
    public void setClassifyInfo(ClassifyInfo classifyInfo) {
        this.classifyInfo = classifyInfo;
    }
}
