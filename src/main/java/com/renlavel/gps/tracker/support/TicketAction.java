/*
 * Names the kind of ticket request in flight, so TicketActionDispatcher knows which callback gets
 * the response.
 */
package com.renlavel.gps.tracker.support;

enum TicketAction {
    RaisedTickets,
    raiseTicket,
    answeredTicketsData,
    complete,
    delete,
    reopen,
}
