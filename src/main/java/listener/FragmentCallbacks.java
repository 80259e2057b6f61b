package listener;

/**
 * NegotiateActivity's name for the negotiate wizard's host; it is also the type the step
 * fragments take (see listeners.FragmentCallbacks).
 */
public interface FragmentCallbacks extends callbacks.FragmentCallbacks {
}
