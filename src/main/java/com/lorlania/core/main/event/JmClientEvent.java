package com.lorlania.core.main.event;

/**
 * A marker interface with no members. The shown implementations are stateless singletons, so
 * handlers tell them apart by type or identity.
 */
public interface JmClientEvent {
}
