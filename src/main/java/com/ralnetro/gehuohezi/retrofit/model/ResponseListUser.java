/*
 * Server response that adds a shop's members to the ResponseBase fields, as ModelShopMember
 * entries each carrying a name, a phone and a role code.
 */
package com.ralnetro.gehuohezi.retrofit.model;

import com.ralnetro.commonres.retrofit.model.ResponseBase;
import com.ralnetro.gehuohezi.model.ModelShopMember;

import java.util.ArrayList;

public class ResponseListUser extends ResponseBase {
    private ArrayList<ModelShopMember> users;

    public ArrayList<ModelShopMember> getUsers() {
        return users;
    }
}
