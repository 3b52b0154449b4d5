package com.tridium.mcquay.messages;

/**
 * Marker for the McQuay message classes and the components that handle McQuay messages.
 */
public interface McQuayMessageConst
{
}
