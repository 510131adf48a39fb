/*
 * Loads an animation resource and starts it on the view at once; every call loads a new Animation.
 */
package com.mobile.grammar.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

public class AnimationManager {

	public void runAnimations(Context context, View view, int animRes) {
		view.startAnimation(AnimationUtils.loadAnimation(context, animRes));
	}
}
