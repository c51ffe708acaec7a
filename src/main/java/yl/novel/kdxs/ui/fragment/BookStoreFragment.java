/*
 * Hosts the book store's male and female channels as two ViewPager pages, kept in step with a
 * two-tab segment control and a channel label. The chosen channel is stored in preferences under
 * is_store_enter_sex: 1 selects the female page at index 1, and any other value selects the male
 * page at index 0, which is written as 2. Each switch made by tab, swipe or a child fragment's
 * callback stores the choice and posts a TaskJumpBean with id 5 and that sex on RxBus, while an
 * incoming bean with id 6 switches the channel. Tapping the guide banner requests a new-user
 * reward; when coins are granted, the callback passes a message to a Handler that shows an
 * animated guide.
 */
package yl.novel.kdxs.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

import yl.novel.kdxs.R;
import yl.novel.kdxs.RxBus;
import yl.novel.kdxs.model.bean.TaskJumpBean;
import yl.novel.kdxs.ui.activity.SearchActivity;
import yl.novel.kdxs.ui.base.BaseFragment;
import yl.novel.kdxs.ui.base.BookStorePagerAdapter;
import yl.novel.kdxs.util.CryptoUtil;
import yl.novel.kdxs.util.HttpClient;
import yl.novel.kdxs.util.SharedPrefsUtil;

public class BookStoreFragment extends BaseFragment {

    @BindView(R.id.selected_search_bar)
    LinearLayout searchBar;
    @BindView(R.id.bookstore_sex_tv)
    TextView sexTv;
    @BindView(R.id.bookstore_switch_sex)
    SegmentTabLayout switchSexTab;
    @BindView(R.id.vp_bookstore_content)
    ViewPager mViewPager;
    @BindView(R.id.bookstore_system_status)
    LinearLayout mSystemStatus;
    @BindView(R.id.bookshelf_guide_bg)
    RelativeLayout mGuideBg;
    @BindView(R.id.bookshelf_guide_text)
    TextView mGuideTv;
    @BindView(R.id.bookshelf_guide_close)
    ImageView mGuideClose;
    @BindView(R.id.bookshelf_guide_img)
    ImageView mGuideImg;
    /**
     * Tab order must match the page order set in initView: index 0 is the male channel, index 1
     * the female one.
     */
    private String[] sexTabTitles = {"男生", "女生"};
    private ManBookStoreFragment manFragment;
    private WomanBookSotreFragment womanFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private SharedPrefsUtil prefs;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookstore;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        prefs=SharedPrefsUtil.getInstance();
        switchSexTab.setTabData(sexTabTitles);
        // The default of 2 gives the male tab unless 1 was stored; processLogic re-reads the same
        // key with the stored UserSex as fallback.
        if (prefs.getInt("is_store_enter_sex",2)==1){
            switchSexTab.setCurrentTab(1);
            sexTv.setText("女生频道");
        }else {
            switchSexTab.setCurrentTab(0);
            sexTv.setText("男生频道");
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The status spacer gets the status bar's height so the content below starts under the
        // bar.
        mSystemStatus.getLayoutParams().height=getStatusBarHeight();
        // The guide banner and its text start hidden.
        mGuideBg.setVisibility(View.GONE);
        mGuideTv.setVisibility(View.GONE);
        manFragment=new ManBookStoreFragment();
        womanFragment=new WomanBookSotreFragment();
        fragments.add(manFragment);
        fragments.add(womanFragment);
        // Using the child fragment manager ties both channel fragments to this fragment's
        // lifecycle.
        BookStorePagerAdapter adapter=new BookStorePagerAdapter(getChildFragmentManager(),fragments);
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                HashMap<String,String> map=new HashMap<>();
                map.put("type","点击搜索次数");
                MobclickAgent.onEvent(getContext(),"书城",map);
            }
        });
        //点击任务引导按钮
        mGuideBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String,String> map=new HashMap<>();
                map.put("type","点击新用户红包奖励次数");
                MobclickAgent.onEvent(getContext(), "书城", map);

                /***************激活奖励***********/
                HttpClient client=HttpClient.getInstance();
                // The user id from preferences (0 if unset) and the current Unix time in seconds
                // are each encrypted and sent as userid and sign.
                String userId=""+prefs.getInt("ID",0);
                String time=""+System.currentTimeMillis()/1000L;
                try {
                    String ID = CryptoUtil.encrypt(userId);
                    String sign = CryptoUtil.encrypt(time);
                    Map<String, String> params=new HashMap<>();
                    params.put("userid",ID);
                    params.put("sign",sign);
                    client.sendRequest("http://api.novel.example/novel/newuserreward", params, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // This runs on OkHttp's background thread; the body is read once as a
                            // string, decrypted and parsed as JSON.
                            String result=response.body().string();
                            try {
                                JSONObject obj=new JSONObject(CryptoUtil.decrypt(result));
                                Log.e("BookStoreFragment","新用户红包："+obj.toString());
                                // A non-zero totalBookCoin means a reward was granted; the view
                                // change goes through guideHandler because views must only be
                                // touched on the UI thread. A missing field throws and is only
                                // printed by the catch below.
                                if (obj.getInt("totalBookCoin")!=0){
                                    guideHandler.sendEmptyMessage(1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mGuideClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the banner and posts a TaskJumpBean with id 10 for other RxBus
                // subscribers.
                mGuideBg.setVisibility(View.GONE);
                //发送RxBus消息
                TaskJumpBean taskJumpBean=new TaskJumpBean();
                taskJumpBean.setId(10);
                RxBus.getInstance().post(taskJumpBean);
            }
        });
        switchSexTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 stores 2 and position 1 stores 1, the same encoding that is read back
                // elsewhere.
                if (position==0){
                    sexTv.setText("男生频道");
                    prefs.putInt( "is_store_enter_sex",2);
                    // Changing the page here also fires onPageSelected below whenever the page
                    // actually changes.
                    mViewPager.setCurrentItem(0,true);
                    TaskJumpBean taskJumpBean=new TaskJumpBean();
                    taskJumpBean.setId(5);
                    taskJumpBean.setSex(2);
                    RxBus.getInstance().post(taskJumpBean);
                }
                if (position==1){
                    sexTv.setText("女生频道");
                    prefs.putInt( "is_store_enter_sex",1);
                    mViewPager.setCurrentItem(1,true);
                    TaskJumpBean taskJumpBean=new TaskJumpBean();
                    taskJumpBean.setId(5);
                    taskJumpBean.setSex(1);
                    RxBus.getInstance().post(taskJumpBean);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab in step when the user swipes, and stores and posts the channel in
                // the same encoding as the tab handler.
                switchSexTab.setCurrentTab(position);
                if (position==0){
                    prefs.putInt( "is_store_enter_sex",2);
                    TaskJumpBean taskJumpBean=new TaskJumpBean();
                    taskJumpBean.setId(5);
                    taskJumpBean.setSex(2);
                    RxBus.getInstance().post(taskJumpBean);
                }
                if (position==1){
                    prefs.putInt( "is_store_enter_sex",1);
                    TaskJumpBean taskJumpBean=new TaskJumpBean();
                    taskJumpBean.setId(5);
                    taskJumpBean.setSex(1);
                    RxBus.getInstance().post(taskJumpBean);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void processLogic() {
        super.processLogic();
        // A stored channel wins; with none stored, the UserSex preference decides, defaulting to 2
        // (male). Pages switch without animation here.
        if (prefs.getInt("is_store_enter_sex",prefs.getInt("UserSex",2))==1){
            mViewPager.setCurrentItem(1,false);
            switchSexTab.setCurrentTab(1);
            sexTv.setText("女生频道");
        }else {
            mViewPager.setCurrentItem(0,false);
            switchSexTab.setCurrentTab(0);
            sexTv.setText("男生频道");
        }
        // Each child's onSwitch jumps to the other channel (male to female, female to male),
        // storing and posting the new choice; the tab follows through onPageSelected. The children
        // are created in initView, which must have run before this.
        manFragment.setOnManTabSelectedListener(new ManBookStoreFragment.OnManTabSelectedListener() {
            @Override
            public void onSwitch() {
                prefs.putInt( "is_store_enter_sex",1);
                mViewPager.setCurrentItem(1,true);
                TaskJumpBean taskJumpBean=new TaskJumpBean();
                taskJumpBean.setId(5);
                taskJumpBean.setSex(1);
                RxBus.getInstance().post(taskJumpBean);
            }
        });
        womanFragment.setOnWomanTabSelectedListener(new WomanBookSotreFragment.OnWomanTabSelectedListener() {
            @Override
            public void onSwitch() {
                prefs.putInt( "is_store_enter_sex",2);
                mViewPager.setCurrentItem(0,true);
                TaskJumpBean taskJumpBean=new TaskJumpBean();
                taskJumpBean.setId(5);
                taskJumpBean.setSex(2);
                RxBus.getInstance().post(taskJumpBean);
            }
        });
        // id 为 6 的消息按性别切换频道
        addDisposable(RxBus.getInstance()
                .ofType(TaskJumpBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getId() == 6) {
                        if (bean.getSex() == 1) {
                            mViewPager.setCurrentItem(1,true);
                            switchSexTab.setCurrentTab(1);
                            sexTv.setText("女生频道");
                        } else {
                            mViewPager.setCurrentItem(0,true);
                            switchSexTab.setCurrentTab(0);
                            sexTv.setText("男生频道");
                        }
                    }
                }));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the stored channel, without animation, each time the fragment resumes, so a
        // value stored while it was paused takes effect.
        if (prefs.getInt("is_store_enter_sex",prefs.getInt("UserSex",2))==1){
            mViewPager.setCurrentItem(1,false);
            switchSexTab.setCurrentTab(1);
        }else {
            mViewPager.setCurrentItem(0,false);
            switchSexTab.setCurrentTab(0);
        }
    }
    /**
     * Created as a field, so it is bound to the looper of the thread that constructs the fragment.
     * Message 1 from the reward callback shows the guide and disables the banner and its text,
     * which stops further taps from requesting the reward.
     */
    private Handler guideHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                showNewUserGuide(3000);
                mGuideBg.setEnabled(false);
                mGuideTv.setEnabled(false);
            }
        }
    };

    /****************
     * 显示新用户引导操作
     ***************/
    public void showNewUserGuide(int delayTime) {

        // Marks the user as no longer new before showing the guide.
        prefs.putInt("IsNewUser", 0);
        mGuideImg.setBackgroundResource(R.drawable.guide_bookshelf_new_user);
        mGuideTv.setVisibility(View.VISIBLE);
        // The background set above must be an AnimationDrawable for this cast to succeed; start()
        // begins playing its frames.
        AnimationDrawable anim= (AnimationDrawable) mGuideImg.getBackground();
        anim.start();
    }

    }
