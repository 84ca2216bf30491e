/*
 * Handles the string response of a SearchActivity page request. The body is parsed as JSON; when
 * respcode is 1, the data array becomes HelpBean objects appended to the activity's helpList, and
 * otherwise respmessage is shown. On a transport failure, a non-1 respcode or malformed JSON, the
 * activity's shared page counter moves back one, floored at 1, and refreshing is stopped.
 */
package com.dravirel.app.gjdrwy.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dravirel.app.gjdrwy.bean.HelpBean;
import com.dravirel.app.gjdrwy.common.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SearchResponseCallback extends RequestCallBack<String> {
    final SearchActivity searchActivity;

    SearchResponseCallback(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onFailure(HttpException error, String message) {
        // Step back one page but never below 1: page 3 becomes 2, and page 1 stays 1 because 0 is
        // under the floor.
        searchActivity.page = (searchActivity.page - 1) < 1 ? 1 : (searchActivity.page - 1);
        searchActivity.stopRefreshing();
        searchActivity.dismissProgress();
        ToastUtil.showToast(searchActivity, "服务器繁忙，请稍后再试！");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        List<HelpBean> helpBeanList = new ArrayList<HelpBean>();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseInfo.result);
            Gson gson = new Gson();
            // A respcode of 1 marks success; any other value is treated as a server error whose
            // text sits in respmessage.
            if (1 == jsonObject.getInt("respcode")) {
                Type type = new HelpBeanListType(this).getType();
                helpBeanList = gson.fromJson(jsonObject.getString("data"),
                        type);
                // An empty result moves the page counter back one, and this branch applies no
                // floor of 1, so page 1 becomes 0.
                if (helpBeanList.size() <= 0) {
                    searchActivity.page--;

                } else {
                    // New items are added after those the activity already holds, and only then is
                    // the activity asked to refresh its list.
                    searchActivity.helpList.addAll(helpBeanList);
                    searchActivity.refreshList();

                }

                searchActivity.stopRefreshing();
            } else {
                ToastUtil.showToast(searchActivity,
                        jsonObject.getString("respmessage"));
                searchActivity.page = (searchActivity.page - 1) < 1 ? 1 : (searchActivity.page - 1);
                searchActivity.stopRefreshing();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            searchActivity.page = (searchActivity.page - 1) < 1 ? 1 : (searchActivity.page - 1);
            searchActivity.stopRefreshing();
            searchActivity.dismissProgress();

        }
        // Reached after the success path, the respcode error path and the JSON catch.
        searchActivity.dismissProgress();

    }
}
