/*
 * Gson type token for an ArrayList of ClassifyBean, which ClassifyCallback uses to decode the
 * category list.
 */
package com.dravirel.app.gjdrwy.activity;

import com.google.gson.reflect.TypeToken;
import com.dravirel.app.gjdrwy.bean.ClassifyBean;

import java.util.ArrayList;

class ClassifyTypeToken extends TypeToken<ArrayList<ClassifyBean>> {

	final ClassifyCallback owner;

	ClassifyTypeToken(ClassifyCallback owner) {
		this.owner = owner;
	}
}
