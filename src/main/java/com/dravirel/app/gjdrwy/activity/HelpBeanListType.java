/*
 * Captures the generic type ArrayList<HelpBean> through Gson's TypeToken, so a JSON array can be
 * read into a typed list.
 */
package com.dravirel.app.gjdrwy.activity;

import com.google.gson.reflect.TypeToken;
import com.dravirel.app.gjdrwy.bean.HelpBean;

import java.util.ArrayList;

class HelpBeanListType extends TypeToken<ArrayList<HelpBean>> {
    final SearchResponseCallback callback;

    HelpBeanListType(SearchResponseCallback callback) {
        this.callback = callback;
    }
}
