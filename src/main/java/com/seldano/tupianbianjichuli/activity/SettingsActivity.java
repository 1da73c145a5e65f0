/*
 * Inflates the settings layout through data binding and keeps the binding in a field; no view
 * behaviour is wired up here.
 */
package com.seldano.tupianbianjichuli.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.databinding.ActivitySettingsBinding;

public class SettingsActivity extends AppCompatActivity {
    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
    }
}
