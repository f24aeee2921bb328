/*
 * Builds DuplicateContactBatchRun records. Each new builder defaults the last run time to the
 * current date, which a later withLastRunDate call can replace.
 */
package gw.api.databuilder;

import gw.ab.contact.entity.DuplicateContactBatchRun;
import gw.api.util.DateUtil;

import java.util.Date;

public class DuplicateContactBatchRunBuilder extends DataBuilder<DuplicateContactBatchRun, DuplicateContactBatchRunBuilder> {

  public DuplicateContactBatchRunBuilder() {
    super(DuplicateContactBatchRun.TYPE.get());
    withLastRunDate(DateUtil.currentDate());
  }

  public DuplicateContactBatchRunBuilder withLastRunDate(Date lastRunDate) {
    set(DuplicateContactBatchRun.LASTRUNTIME_PROP.get(), lastRunDate);
    return this;
  }

}
