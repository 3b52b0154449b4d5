// Stand-in for the host framework's BIBasicPollable: what a poll scheduler polls.
package com.tridium.basicdriver.util;

public interface BIBasicPollable
{
  void poll();
}
