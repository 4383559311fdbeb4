package com.renlavel.gps.tracker.view;

import b.l.a.c_2;

/**
 * Empty common base for dialog fragments.
 */
public abstract class BaseDialogFragment extends c_2 {
}
