/*
 * Inflates activity_login through DataBindingUtil and checks that the generated
 * ActivityLoginBinding is returned with its webView field bound.
 */
package com.syvifen.statussaver.latestversion;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvifen.statussaver.latestversion.databinding.ActivityLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    @Test
    public void dataBindingUtilGivesTheProjectsBindingForABoundLayout() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // With no parent and attach false, the binding is built on a detached root.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false);
        assertTrue(binding instanceof ActivityLoginBinding);
        assertNotNull(((ActivityLoginBinding) binding).webView);
    }
}
