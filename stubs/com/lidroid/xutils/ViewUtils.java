// Stand-in for xUtils 2's ViewUtils: sets the @ContentView layout, fills @ViewInject fields and binds
// @OnClick / @OnItemClick methods (private ones too). Ids missing from the view are skipped.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.IntFunction;

public class ViewUtils {

    private ViewUtils() {
    }

    public static void inject(Activity activity) {
        for (Class<?> c = activity.getClass(); !isFramework(c); c = c.getSuperclass()) {
            ContentView contentView = c.getAnnotation(ContentView.class);
            if (contentView != null) {
                activity.setContentView(contentView.value());
                break;
            }
        }
        inject(activity, activity::findViewById);
    }

    public static void inject(Object handler, View root) {
        inject(handler, root::findViewById);
    }

    private static void inject(Object handler, IntFunction<View> finder) {
        for (Class<?> c = handler.getClass(); !isFramework(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                View view = inject == null ? null : finder.apply(inject.value());
                if (view != null) {
                    field.setAccessible(true);
                    try {
                        field.set(handler, view);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                OnItemClick onItemClick = method.getAnnotation(OnItemClick.class);
                if (onClick == null && onItemClick == null) {
                    continue;
                }
                method.setAccessible(true);
                for (int id : onClick == null ? new int[0] : onClick.value()) {
                    View view = finder.apply(id);
                    if (view != null) {
                        view.setOnClickListener(v -> call(method, handler, v));
                    }
                }
                for (int id : onItemClick == null ? new int[0] : onItemClick.value()) {
                    View view = finder.apply(id);
                    if (view instanceof AdapterView) {
                        ((AdapterView<?>) view).setOnItemClickListener(
                                (parent, v, position, rowId) -> call(method, handler, parent, v, position, rowId));
                    }
                }
            }
        }
    }

    private static boolean isFramework(Class<?> c) {
        if (c == null) {
            return true;
        }
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static void call(Method method, Object handler, Object... args) {
        try {
            method.invoke(handler, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
