package g.a;

import androidx.activity.OnBackPressedDispatcher;

import g.o.h;

/**
 * Implementers must supply an OnBackPressedDispatcher through a_7 in addition to everything h
 * requires.
 */
public interface c extends h {
    OnBackPressedDispatcher a_7();
}
