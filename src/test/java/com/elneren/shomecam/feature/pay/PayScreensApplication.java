/*
 * Lets Hilt-injected pay screens start under Robolectric through one hand-written component.
 * onCreate registers a data-binding mapper for the store layout with DataBindingUtil's merged
 * mapper before any screen inflates. Hilt's managers then get the same Component from
 * generatedComponent for every request, and every builder step returns that object. View-model
 * keys and providers are built from the viewModels map each time Hilt asks for them, so a test
 * must fill the map before a screen requests its view model.
 */
package com.elneren.shomecam.feature.pay;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elneren.shomecam.BaseActivity_MembersInjector;
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils;
import com.elneren.shomecam.R;
import com.elneren.shomecam.core.utils.permission.PermissionUtil;
import com.elneren.shomecam.databinding.ActPayCloudBindingImpl;
import com.elneren.shomecam.feature.pay.wxapi.WXPayEntryActivity;
import com.elneren.shomecam.feature.pay.wxapi.WXPayEntryActivity_GeneratedInjector;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Test application for the pay screens while the app's own Hilt component stays out of the build
 * (it comes with the start): one object plays the retained, activity and view-model components,
 * injects PayCloudActivity and WXPayEntryActivity as the app's component does and hands out the
 * view models the test puts in {@link #viewModels}. The app's binding mapper, which names every
 * screen's binding, comes with the start too, so the store page's binding is registered here.
 */
public class PayScreensApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Filled by the test before a screen opens. The factory methods below read it whenever Hilt
     * asks, so an entry added later is seen only by later requests.
     */
    public final Map<Class<?>, Supplier<ViewModel>> viewModels = new HashMap<>();

    /**
     * This one instance answers every component request for the application's lifetime.
     */
    private final Component component = new Component();

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // sMapper is a static field, so it is read with a null receiver. Any reflection
            // failure is rethrown and stops the application from starting.
            Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
            mapper.setAccessible(true);
            ((MergedDataBinderMapper) mapper.get(null)).addMapper(new PayBinderMapper());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object generatedComponent() {
        return component;
    }

    /** Maps act_pay_cloud to its binding, as the app's mapper does. */
    public static final class PayBinderMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // Both the layout id and the root view's tag must match before ActPayCloudBindingImpl
            // is built. For any other layout, null leaves the choice to the other mappers in the
            // merged mapper.
            return layoutId == R.layout.act_pay_cloud && "layout/act_pay_cloud_0".equals(view.getTag())
                    ? new ActPayCloudBindingImpl(component, view) : null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // This mapper never produces bindings for multi-root layouts.
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // 0 tells the caller that this mapper does not know the tag.
            return "layout/act_pay_cloud_0".equals(tag) ? R.layout.act_pay_cloud : 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            // No BR names are supplied; every id maps to null.
            return null;
        }
    }

    private final class Component implements GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            ActivityRetainedComponentBuilder, ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityComponentBuilder,
            ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, ViewModelComponentBuilder,
            ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            PayCloudActivity_GeneratedInjector, WXPayEntryActivity_GeneratedInjector {

        /**
         * Like every builder and setter below, this ignores its arguments and returns this, so one
         * object acts as each component.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return this;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Each call returns a new RetainedLifecycleImpl, so no retained lifecycle is shared
            // between requests.
            return new RetainedLifecycleImpl();
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            return this;
        }

        /**
         * Returning Component lets this one build() serve the retained, activity and view-model
         * builders, because Component implements the component each of them builds.
         */
        @Override
        public Component build() {
            return this;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return this;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            return this;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The keys are copied from viewModels at the moment Hilt asks, each mapped to true.
            // They are passed together with this object as the view-model component builder.
            Map<Class<?>, Boolean> keys = new HashMap<>();
            viewModels.keySet().forEach(key -> keys.put(key, true));
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, this);
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            // Each Provider calls the test's Supplier on get, so every request makes a new view
            // model.
            viewModels.forEach((key, make) -> map.put(key, make::get));
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No assisted view models are registered.
            return new HashMap<>();
        }

        @Override
        public void injectPayCloudActivity(PayCloudActivity activity) {
            // The store page gets a new PreferencesUtils and a PermissionUtil built over it, set
            // through BaseActivity_MembersInjector.
            PreferencesUtils preferences = new PreferencesUtils(PayScreensApplication.this);
            BaseActivity_MembersInjector.injectPermissionUtil(activity,
                    new PermissionUtil(PayScreensApplication.this, preferences));
            BaseActivity_MembersInjector.injectPreferencesUtils(activity, preferences);
        }

        @Override
        public void injectWXPayEntryActivity(WXPayEntryActivity activity) {
        }
    }
}
