/*
 * Abstract base for parsed replies that starts every instance with exceptionCode 0, data 0 and
 * strData "-". dataToString and toDebugString add nothing in this form.
 */
package com.tridium.mcquay.messages;

import com.tridium.basicdriver.message.ReceivedMessage;

public abstract class McQuayResponse extends ReceivedMessage implements
                                                    McQuayMessageConst
{

    public int exceptionCode;
    public int data;
    public String strData;

    public void dataToString(StringBuffer s)
    {
    }

    public String toDebugString()
    {
        StringBuffer s = new StringBuffer();

        return s.toString();
    }

    private final void initFields()
    {
        exceptionCode = 0;
        data = 0;
        strData = "-";

    }

    public McQuayResponse()
    {
        initFields();
    }
}
