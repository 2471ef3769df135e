/*
 * Sets the rules layout through data binding, which returns the binding of the content view. The
 * binding is used only to make a tap on the rules picture finish the activity.
 */
package com.ralterix.android.redpacket;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ActivityRedPacketRuleBinding;

/** The red packet's rules page; tapping the rules picture closes it. */
public final class RedPacketRuleActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRedPacketRuleBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_red_packet_rule);
        binding.ruleImage.setOnClickListener(v -> finish());
    }
}
