/*
 * Lets the graph that installs it inject MyAccountActivity as an AppCompatActivity, and adds the
 * MyAccountFragment injector to that graph's Fragment map.
 */
package com.obvador.app.client.di.dagger

import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.dagger.module.presentation.myaccount.MyAccountFragmentSubcomponent
import com.obvador.app.platform.presentation.myaccount.view.MyAccountFragment
import com.obvador.app.platform.view.account.MyAccountActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * MyAccountActivity as the Activity of its graph, and the injector of the Fragment it hosts.
 */
@Module(subcomponents = [MyAccountFragmentSubcomponent::class])
abstract class MyAccountActivityModule {

    /**
     * This works only if the installing graph has a MyAccountActivity binding.
     */
    @Binds
    abstract fun bindActivity(activity: MyAccountActivity): AppCompatActivity

    /**
     * FragmentBindingModule uses the same key, so the two modules cannot share a component.
     */
    @Binds
    @IntoMap
    @ClassKey(MyAccountFragment::class)
    abstract fun bindMyAccountFragment(factory: MyAccountFragmentSubcomponent.Builder): AndroidInjector.Factory<*>
}
