package com.dravirel.app.gjdrwy;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Loads Apache HttpClient 4.5 from the class path instead of android-all's older org.apache.http
 * classes, which would shadow it.
 */
public class ApacheHttpConfigurer extends AndroidConfigurer {
	public ApacheHttpConfigurer(ShadowProviders shadowProviders) {
		super(shadowProviders);
	}

	@Override
	public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
		super.configure(builder, interceptors);
		builder.doNotAcquirePackage("org.apache.http.");
	}
}
