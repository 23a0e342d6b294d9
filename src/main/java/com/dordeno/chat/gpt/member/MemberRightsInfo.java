/*
 * Serializable holder for one member right: an id, name, description and checked and unchecked
 * picture URLs.
 */
package com.dordeno.chat.gpt.member;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MemberRightsInfo implements Serializable {

    public Integer rightId;
    public String name;
    public String desc;
    public String rightPicUrl3XChecked;

    public String rightPicUrl3XUnchecked;

}
