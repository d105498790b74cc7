package dao;

import androidx.room.RoomDatabase;

import app.data.CustomerInfo;
import app.data.MemberEntry;
import app.data.StateItem;
import app.model.MemberItem;

import kotlin.coroutines.Continuation;

/**
 * The one DAO of AppDatabase. It keeps the database it was made for in db: the repository runs its
 * read queries (operators of a service type, the members) through it as flows, and the inserts
 * below run on it. Every insert is a suspend call that replaces a row with the same primary key,
 * so a list fetched again simply overwrites the old rows.
 */
public abstract class AppDao {
    public final RoomDatabase db;

    public AppDao(RoomDatabase db) {
        this.db = db;
    }

    /** Stores one row of GetServiceList in "operators". */
    public abstract Object insertOperator(CustomerInfo operator, Continuation continuation);

    /** Stores one row of GetPaymentMode in "PaymentMode". */
    public abstract Object insertPaymentMode(MemberEntry paymentMode, Continuation continuation);

    /** Stores one member of GetMemberList in "MemberModel". */
    public abstract Object insertMember(MemberItem member, Continuation continuation);

    /** Stores one state of the state list in "StateModel". */
    public abstract Object insertState(StateItem state, Continuation continuation);

    /** Empties "MemberModel" before a fetched member list is stored again. */
    public abstract Object deleteMembers(Continuation continuation);
}
