package app.db;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.callback.ViewActionHandler;
import app.data.CustomerInfo;
import app.data.MemberEntry;
import app.data.StateItem;
import app.model.MemberItem;

import dao.AppDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The implementation of AppDao, one insert adapter per table. Each insert runs in a write
 * transaction on a connection of the database; the work on that connection is a
 * ViewActionHandler (cases 6 to 9), which hands the connection and the row to the adapter here.
 */
public final class ItemHandlers extends AppDao {
    public final EntityInsertAdapter<StateItem> stateHandler = new EntityInsertAdapter<StateItem>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `StateModel` (`STID`,`STNM`) VALUES (?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, StateItem entity) {
            statement.bindText(1, entity.stateId);
            if (entity.stateName == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, entity.stateName);
            }
        }
    };

    public final EntityInsertAdapter<CustomerInfo> customerHandler = new EntityInsertAdapter<CustomerInfo>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `operators` (`SERVICEID`,`SERVICENAME`,`SMSCODE`,`SERVICETYPE`,`SERVICEMODE`,`OPERATORID`,`LINK`,`UB`,`EXTRA`) VALUES (?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, CustomerInfo entity) {
            statement.bindText(1, entity.serviceId);
            bindNullable(statement, 2, entity.serviceName);
            bindNullable(statement, 3, entity.smsCode);
            bindNullable(statement, 4, entity.serviceType);
            bindNullable(statement, 5, entity.serviceMode);
            bindNullable(statement, 6, entity.operatorId);
            bindNullable(statement, 7, entity.link);
            bindNullable(statement, 8, entity.ub);
            bindNullable(statement, 9, entity.extra);
        }
    };

    public final EntityInsertAdapter<MemberEntry> memberEntryHandler = new EntityInsertAdapter<MemberEntry>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `PaymentMode` (`ID`,`NAME`) VALUES (?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, MemberEntry entity) {
            statement.bindText(1, entity.id);
            bindNullable(statement, 2, entity.name);
        }
    };

    public final EntityInsertAdapter<MemberItem> memberItemHandler = new EntityInsertAdapter<MemberItem>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `MemberModel` (`MEMBERCODE`,`MEMBERID`,`FIRMNAME`,`MEMBERNAME`,`MOBILENO`,`COMMISSION`,`BALANCE`,`DMRBAL`) VALUES (?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, MemberItem entity) {
            statement.bindText(1, entity.memberCode);
            bindNullable(statement, 2, entity.memberId);
            bindNullable(statement, 3, entity.firmName);
            bindNullable(statement, 4, entity.memberName);
            bindNullable(statement, 5, entity.mobileNo);
            bindNullable(statement, 6, entity.commission);
            bindNullable(statement, 7, entity.balance);
            bindNullable(statement, 8, entity.dmrBalance);
        }
    };

    public ItemHandlers(RoomDatabase db) {
        super(db);
    }

    // A null value is stored as SQL NULL; the columns other than the primary key allow it.
    static void bindNullable(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    @Override
    public Object insertState(StateItem state, Continuation continuation) {
        return DBUtil.performSuspending(db, false, true, new ViewActionHandler(6, this, state), continuation);
    }

    @Override
    public Object insertOperator(CustomerInfo operator, Continuation continuation) {
        return DBUtil.performSuspending(db, false, true, new ViewActionHandler(7, this, operator), continuation);
    }

    @Override
    public Object insertPaymentMode(MemberEntry paymentMode, Continuation continuation) {
        return DBUtil.performSuspending(db, false, true, new ViewActionHandler(8, this, paymentMode), continuation);
    }

    @Override
    public Object insertMember(MemberItem member, Continuation continuation) {
        return DBUtil.performSuspending(db, false, true, new ViewActionHandler(9, this, member), continuation);
    }

    @Override
    public Object deleteMembers(Continuation continuation) {
        return DBUtil.performSuspending(db, false, true, connection -> {
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("DELETE FROM `MemberModel`");
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
