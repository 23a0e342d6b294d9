/*
 * Serializable holder for a single free-count number.
 */
package com.dordeno.chat.gpt.member;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RewardNumInfo implements Serializable {
    public Integer freeNum;


}
