package com.mercury.itg.core;

import com.mercury.itg.core.model.Context;

// Stand-in for the core's context factory: one context per thread.
public class ContextFactory {
	private static final ThreadLocal<Context> threadContext = ThreadLocal.withInitial(Context::new);

	public static Context getThreadContext() {
		return threadContext.get();
	}
}
