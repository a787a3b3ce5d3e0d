package app.cache.handler;

/** A handler the helper keeps in its pool of spare handlers, to reuse before starting a thread. */
public interface BatchLogLoadedEvent {
}
