/*
 * Lets Dagger build a LoginFragment and inject its userManager and authApi fields. attach resolves
 * both bindings through the linker, and getDependencies reports them as members-injection
 * dependencies. injectMembers assigns each resolved instance, and get constructs a new fragment
 * and injects it before returning. Both fields stay null in the fragment until injection runs
 * after attach.
 */
package com.syravel.expo_app.fragments;

import com.syravel.expo_app.interfaces.AuthApi;
import com.syravel.expo_app.login.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing field {@link com.syravel.expo_app.fragments.LoginFragment#userManager},
 * field {@link com.syravel.expo_app.fragments.LoginFragment#authApi}.
 */
public final class LoginFragment$$InjectAdapter extends Binding<LoginFragment> implements Provider<LoginFragment>, MembersInjector<LoginFragment> {

    private Binding<UserManager> userManager;
    private Binding<AuthApi> authApi;

    public LoginFragment$$InjectAdapter() {
        // The plain class name is the key for construction through get, and the members/ key is
        // the key for injection into an existing instance; NOT_SINGLETON means no fragment is
        // cached.
        super("com.syravel.expo_app.fragments.LoginFragment", "members/com.syravel.expo_app.fragments.LoginFragment", NOT_SINGLETON,
                LoginFragment.class);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void attach(Linker linker) {
        userManager = (Binding<UserManager>) linker.requestBinding("com.syravel.expo_app.login.UserManager", LoginFragment.class, getClass().getClassLoader());
        authApi = (Binding<AuthApi>) linker.requestBinding("com.syravel.expo_app.interfaces.AuthApi", LoginFragment.class, getClass().getClassLoader());
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(userManager);
        injectMembersBindings.add(authApi);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public LoginFragment get() {
        LoginFragment result = new LoginFragment();
        // Fields are filled before the fragment is handed out, so a fragment from get already has
        // both fields set.
        injectMembers(result);
        return result;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void injectMembers(LoginFragment object) {
        object.userManager = userManager.get();
        object.authApi = authApi.get();
    }

}
