/*
 * Chat screen for one ticket: it lays out the message list, sends typed text as a reply and starts
 * voice input from the mic button. The base class's onCreate has already read the ticket ID and
 * type and built messageAdapter and the API client. This class wires the views, sets up speech,
 * and then loads the conversation.
 */
package com.renlavel.gps.tracker.support;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.TicketChatBinding;
import com.renlavel.gps.tracker.util.PermissionUtil;

public class TicketChatActivity extends TicketChatBaseActivity implements View.OnClickListener {

    private void setClickListeners() {
        binding.tvBtnSend.setOnClickListener(this);
        binding.btnMic.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.chat));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_send:
                // The field is cleared straight after the reply is handed to the API, without
                // waiting for a result.
                sendMessage(binding.etMsg.getText().toString().trim());
                binding.etMsg.setText("");
                break;
            case R.id.btn_mic:
                // Listening starts only from onMicPermissionResult once the audio permission is
                // granted.
                PermissionUtil.setMicListener(this);
                PermissionUtil.requestMicPermission(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TicketChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        setClickListeners();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages, which sit at the bottom, in view.
        llm.setStackFromEnd(true);
        binding.chatRecyclerView.setLayoutManager(llm);
        binding.chatRecyclerView.setAdapter(messageAdapter);
        // The recognizer must exist before a granted mic permission calls startListening on it.
        setupSpeechRecognizer();
        loadTicketDetail();
    }
}
