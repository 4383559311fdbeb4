/*
 * Shows one support ticket list with a count for each status, buttons to filter the list and
 * actions on single tickets. The listType read by TicketListBaseActivity decides which list:
 * "raisedtickets" uses TicketListAdapter and keeps the raise button, and any other value uses
 * AnsweredTicketListAdapter and hides that button. Adapter actions come back here as
 * TicketActionListener calls, which show the loader and pass the ticket ID to the dispatcher. The
 * base class handles the replies and reloads the list.
 */
package com.renlavel.gps.tracker.support;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.SupportActivityBinding;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.listener.TicketActionListener;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.util.IntentExtras;

import java.util.List;

public class RaisedAnsweredTicketsActivity extends TicketListBaseActivity implements TicketActionListener, View.OnClickListener {

    SupportActivityBinding binding;

    private void setClickListeners() {
        binding.btnAll.setOnClickListener(this);
        binding.btnEnquire.setOnClickListener(this);
        binding.btnResponse.setOnClickListener(this);
        binding.btnComplete.setOnClickListener(this);
        binding.btnRaiseTicket.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.tickets));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The base class implements RaiseTicketFragment.TicketSubmitListener, so its onTicketSubmit is
     * where a submitted ticket is sent through the dispatcher.
     */
    private void showRaiseTicketDialog() {
        RaiseTicketFragment dialog = RaiseTicketFragment.newInstance();
        dialog.show(getSupportFragmentManager(), "raise ticket");
    }

    @Override
    public void onOpenTicket(TicketDetailData tickets) {
        Intent intent = new Intent(this, TicketChatActivity.class);
        // The chat screen picks its message adapter from this extra: raised tickets open as
        // "client" and answered ones as "support".
        intent.putExtra(IntentExtras.TICKET_TYPE, listType.equals("raisedtickets") ? "client" : "support");
        intent.putExtra(IntentExtras.TICKET_ID, tickets.getId());
        startActivity(intent);
    }

    @Override
    void updateTicketCounts(List<TicketDetailData> tickets) {
        // Statuses outside the three cases count only toward the total. Example: 5 tickets, 2
        // pending, 1 answered and 2 closed show 5, 2, 1 and 2.
        if (tickets != null) {
            int allCount = tickets.size();
            int pendingCount = 0;
            int answeredCount = 0;
            int closedCount = 0;

            for (TicketDetailData t : tickets) {
                TicketStatus status = TicketStatus.getStatus(t.getStatus());
                switch (status) {
                    case PENDING:
                        pendingCount++;
                        break;
                    case ANSWERED:
                        answeredCount++;
                        break;
                    case CLOSED:
                        closedCount++;
                        break;
                }
            }

            // Concatenating with an empty string turns the int into text; passing the int alone to
            // setText would be read as a string resource ID.
            binding.tvAll.setText("" + allCount);
            binding.tvEnquire.setText("" + pendingCount);
            binding.tvResponse.setText("" + answeredCount);
            binding.tvComplete.setText("" + closedCount);
        }
    }

    @Override
    public void onDeleteTicket(TicketDetailData ticket) {
        progressLoader.showInActivity();
        dispatcher.deleteTicket(ticket.getId());
    }

    @Override
    public void onCompleteTicket(TicketDetailData ticket) {
        progressLoader.showInActivity();
        dispatcher.completeTicket(ticket.getId());
    }

    @Override
    public void onClick(View v) {
        // Filter buttons change only visibleTickets; the counts stay as computed from the full
        // list.
        switch (v.getId()) {
            case R.id.btn_all:
                adapter.filterByStatus(TicketStatus.ALL);
                break;
            case R.id.btn_enquire:
                adapter.filterByStatus(TicketStatus.PENDING);
                break;
            case R.id.btn_response:
                adapter.filterByStatus(TicketStatus.ANSWERED);
                break;
            case R.id.btn_complete:
                adapter.filterByStatus(TicketStatus.CLOSED);
                break;
            case R.id.btn_raise_ticket:
                showRaiseTicketDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it creates the dispatcher and reads listType, and
        // both are used below.
        super.onCreate(savedInstanceState);
        binding = SupportActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        setClickListeners();

        if (listType.equals("raisedtickets")) {
            adapter = new TicketListAdapter(this);
        } else {
            adapter = new AnsweredTicketListAdapter(this);
            binding.btnRaiseTicket.setVisibility(View.GONE);
        }

        // The listener is set before the adapter is attached, so taps and menu actions reach this
        // activity.
        adapter.setListener(this);
        binding.ticketDetailReclerVeiw.setLayoutManager(new LinearLayoutManager(this));
        binding.ticketDetailReclerVeiw.setAdapter(adapter);
        // Shows the loader and requests the list; onRaisedTicketsResponse or
        // onAnsweredTicketsResponse then fills the adapter and the counts.
        loadTickets();
    }

    @Override
    public void onReopenTicket(String id) {
        // Reopen receives only the ID, while delete and complete receive the whole ticket and read
        // its ID here.
        progressLoader.showInActivity();
        dispatcher.reopenTicket(id);
    }
}
