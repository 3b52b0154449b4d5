package com.tridium.mcquay.messages;

import java.io.ByteArrayOutputStream;

/**
 * Plain ByteArrayOutputStream under a McQuay name; it adds no behavior of its own.
 */
public class McQuayOutputStream extends ByteArrayOutputStream
{

    public McQuayOutputStream()
    {
    }

    /**
     * Creates a new ByteArrayOutputStream, with a buffer capacity of
     * the specified size, in bytes.
     *
     * @param size the initial size.
     */
    public McQuayOutputStream(int size)
    {
        super(size);
    }
}
