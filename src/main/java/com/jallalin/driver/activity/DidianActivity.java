/*
 * Lets the user pick a place by typing into a search box and hands it back to the screen that
 * started this one. initAllMembersView sets up the result list, reads the city passed in the
 * intent, runs a first Amap input-tips query, then queries again after every edit of the text box.
 * Both query paths turn tips that have coordinates into Didian rows in the shared didianArrayList
 * and give that list to the adapter. Tapping a row puts its address, latitude and longitude into a
 * result intent and closes the screen with a slide-out animation.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.SousuoDizhiAdapter;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.Didian;
import com.jallalin.driver.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class DidianActivity extends ToolBarActivity {

    @BindView(R.id.city_adds)
    TextView cityAdds;
    @BindView(R.id.didian)
    EditText didian;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.home)
    TextView home;
    @BindView(R.id.d_home)
    LinearLayout dHome;
    @BindView(R.id.com)
    TextView com;
    @BindView(R.id.d_company)
    LinearLayout dCompany;
    @BindView(R.id.dizhi_ll)
    LinearLayout dizhiLl;
    @BindView(R.id.dizhi)
    RecyclerView dizhi;

    Integer type;
    InputtipsQuery inputquery;
    /**
     * Holds the most recent request; the text watcher compares its own request with this field to
     * tell whether a reply is still current.
     */
    Inputtips inputTips;
    String cityName;
    /**
     * Reused for every reply: each reply clears it and refills it before it is passed to the
     * adapter.
     */
    ArrayList<Didian> didianArrayList = new ArrayList<>();
    SousuoDizhiAdapter sousuoDizhiAdapter;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        sousuoDizhiAdapter=new SousuoDizhiAdapter();
        dizhi.setLayoutManager(new LinearLayoutManager(getContext()));
        dizhi.setAdapter(sousuoDizhiAdapter);
        sousuoDizhiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list from the latest
                // reply that reached the adapter.
                Didian didian=(Didian) adapter.getData().get(position);
                Intent intent=new Intent();
                intent.putExtra("address",didian.getAdname());
                intent.putExtra("lat",didian.getLat());
                intent.putExtra("lng",didian.getLng());
                // The result code is the literal 200, not RESULT_OK (-1), so the caller has to
                // test for 200 to read the extras.
                setResult(200,intent);
                finishActivity();
                // Passing 0 as the enter animation and bottom_out as the exit animation makes the
                // screen slide away; it takes effect because it follows the finish call.
                overridePendingTransition(0, R.anim.bottom_out);

            }
        });
        // Requires a non-null "city" extra, because lastIndexOf on the next line would throw on
        // null.
        cityName=getIntent().getStringExtra("city");
        String adds=cityName;
        // Cuts at the last 市, e.g. a three-character name ending in 市 gives lastIndexOf 2 and
        // substring(0, 2) keeps the first two characters; a name without 市 is left unchanged.
        if (adds.lastIndexOf("市")!=-1){
            adds=adds.substring(0,adds.lastIndexOf("市") );
        }
        //搜索结果初始化
        initSearch(adds);

        //显示当前城市
        cityAdds.setText(cityName);


        // Only afterTextChanged does any work; it sees the box's full text after each change.
        didian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including one that empties the box, starts a new request limited to
                // the full city name. Earlier requests are not cancelled, but their replies are
                // ignored once a newer request has started.
                inputquery = new InputtipsQuery(s.toString(), cityName);
                // Limits tips to the full city name given to the query, not to the shortened name
                // used by initSearch.
                inputquery.setCityLimit(true);
                // Assigning the local and the field together lets the callback compare its own
                // instance with the field, which each later edit overwrites.
                final Inputtips tips = inputTips = new Inputtips(DidianActivity.this, inputquery);
                inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int i) {
                        if (tips != inputTips) {
                            return;
                        }
                        //解析result获取提示列表
                        ToolsUtils.print("搜索结果",new Gson().toJson(list));
                        if (list != null) {
                            didianArrayList.clear();
                            for (int index = 0; index < list.size(); index++) {
                                // Tips without a point are skipped because a row needs
                                // coordinates; five tips of which two lack a point give three
                                // rows.
                                if (list.get(index).getPoint() != null) {
                                    // Latitude and longitude become strings by concatenation with
                                    // "", so a double such as 23.1 is stored as "23.1".
                                    didianArrayList.add(new Didian(list.get(index).getPoint().getLatitude()+"", list.get(index).getPoint().getLongitude()+"", list.get(index).getDistrict(),
                                            list.get(index).getName(),
                                            list.get(index).getName(),
                                            list.get(index).getName()));
                                }

                            }
                            // notifyDataSetChanged forces a full redraw of the list after the data
                            // is replaced.
                            sousuoDizhiAdapter.setNewData(didianArrayList);
                            sousuoDizhiAdapter.notifyDataSetChanged();
                        } else {
                            // A null reply clears the shown rows instead of keeping the previous
                            // results.
                            didianArrayList.clear();
                            sousuoDizhiAdapter.setNewData(didianArrayList);
                            sousuoDizhiAdapter.notifyDataSetChanged();

                        }

                    }
                });
                // Runs asynchronously; the results arrive in the listener set above.
                inputTips.requestInputtipsAsyn();
            }
        });
    }


    /**
     * Fills the list before the user types, using the name as both the keyword and the city limit,
     * so the tips match the city itself.
     */
    public void initSearch(String cityName) {

        // The parameter hides the field of the same name, so this query uses the shortened name
        // while later edits use the full one.
        inputquery = new InputtipsQuery(cityName, cityName);
        inputquery.setCityLimit(true);
        inputTips = new Inputtips(DidianActivity.this, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                //解析result获取提示列表
                ToolsUtils.print("搜索结果",new Gson().toJson(list));
                if (list != null) {
                    didianArrayList.clear();
                    for (int index = 0; index < list.size(); index++) {
                        if (list.get(index).getPoint() != null) {
                            didianArrayList.add(new Didian(list.get(index).getPoint().getLatitude()+"", list.get(index).getPoint().getLongitude()+"", list.get(index).getDistrict(),
                                    list.get(index).getName(),
                                    list.get(index).getName(),
                                    list.get(index).getName()));
                        }

                    }
                    sousuoDizhiAdapter.setNewData(didianArrayList);
                    sousuoDizhiAdapter.notifyDataSetChanged();
                } else {
                    didianArrayList.clear();
                    sousuoDizhiAdapter.setNewData(didianArrayList);
                    sousuoDizhiAdapter.notifyDataSetChanged();

                }

            }
        });

        inputTips.requestInputtipsAsyn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through DidianActivity_ViewBinding; those
        // fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain every id bound in DidianActivity_ViewBinding, or binding
        // throws.
        return R.layout.ui_activity_didian;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.back, R.id.city_adds})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closes without calling setResult, so the caller receives RESULT_CANCELED and no
                // extras.
                finishActivity();
                overridePendingTransition(0, R.anim.bottom_out);
                break;
        }
    }
}
