/*
 * Gson type token for ArrayList<HelpBean>, which HelpListCallback uses to parse the data array.
 */
package app.helplist;

import com.google.gson.reflect.TypeToken;
import com.dravirel.app.gjdrwy.bean.HelpBean;

import java.util.ArrayList;

class HelpBeanListType extends TypeToken<ArrayList<HelpBean>> {
		final HelpListCallback callback;

		HelpBeanListType(HelpListCallback callback) {
			this.callback = callback;
		}
	}
