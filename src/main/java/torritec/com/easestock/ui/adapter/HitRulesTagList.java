/*
 * List item that wraps HitRulesEntity objects so they can be shown together as one tag row.
 */
package torritec.com.easestock.ui.adapter;

import java.util.List;

import torritec.com.easestock.model.dto.HitRulesStock;

public class HitRulesTagList {

    public List<HitRulesStock.HitRulesEntity> entities;

    public HitRulesTagList(List<HitRulesStock.HitRulesEntity> entities) {
        this.entities = entities;
    }
}
