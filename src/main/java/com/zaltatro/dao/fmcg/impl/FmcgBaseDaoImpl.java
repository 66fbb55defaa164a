/*
 * Stamps audit fields on FMCG entities before passing them to the inherited session. Inserts start
 * at version 1 with create and modify times set. Updates and save-or-update refresh the modify
 * time and raise the version, so subclasses' insert, update and saveOrUpdate calls carry these
 * stamps.
 */
package com.zaltatro.dao.fmcg.impl;

import com.zaltatro.dao.fmcg.FmcgBaseDao;
import com.zaltatro.dao.impl.BaseDaoImpl;
import com.zaltatro.entity.base.FmcgEntity;

import java.io.Serializable;
import java.util.Date;

public abstract class FmcgBaseDaoImpl<T extends FmcgEntity> extends BaseDaoImpl<T> implements FmcgBaseDao<T> {

    @Override
    public Serializable insert( T t ) {
        t.setCreateTime(new Date());
        t.setModifyTime(new Date());
        t.setVersion(1);
        Serializable object = getSession().save(t);
        return object;
    }

    @Override
    public T update( T t ) {
        t.setModifyTime(new Date());
        // A null version restarts the count at 1; otherwise it rises by one before the session
        // update, e.g. version 3 becomes 4.
        if (t.getVersion() == null || "".equals(t.getVersion())) {
            t.setVersion(1);
        } else {
            t.setVersion(t.getVersion() + 1);
        }
        getSession().update(t);
        return t;
    }

    @Override
    public T saveOrUpdate( T t ) {
        // An existing creation time is kept, so re-saving a stored row does not re-date it.
        if (t.getCreateTime() == null || "".equals(t.getCreateTime())) {
            t.setCreateTime(new Date());
        }
        t.setModifyTime(new Date());
        if (t.getVersion() == null || "".equals(t.getVersion())) {
            t.setVersion(1);
        } else {
            t.setVersion(t.getVersion() + 1);
        }
        getSession().saveOrUpdate(t);
        return t;
    }
}
