package g.a;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

/**
 * Implementers must supply an OnBackPressedDispatcher through a_7 in addition to everything LifecycleOwner
 * requires.
 */
public interface c extends LifecycleOwner {
    OnBackPressedDispatcher a_7();
}
