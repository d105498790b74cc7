package app.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.data.CustomerInfo;
import app.data.MemberEntry;
import app.model.MemberItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A read query of AppDao, run on a database connection each time the tables it reads change.
 * kind 0: the operators of one service type (arg is the SERVICETYPE); kind 1: the member with
 * one member code (arg is the MEMBERCODE); kind 2: every operator; kind 3: every payment mode;
 * kind 4: every member (kinds 2 to 4 take no arg). All return a list, empty when nothing matches.
 */
public final class DaoQuery implements Function1 {
    public final int kind;
    public final String arg;

    public DaoQuery(int kind, String arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object input) {
        SQLiteConnection connection = (SQLiteConnection) input;
        switch (kind) {
            case 0: {
                SQLiteStatement statement = connection.prepare("SELECT * FROM operators WHERE SERVICETYPE = ?");
                try {
                    bindArg(statement);
                    return readOperators(statement);
                } finally {
                    statement.close();
                }
            }
            case 1: {
                SQLiteStatement statement = connection.prepare("SELECT * FROM MemberModel WHERE MEMBERCODE = ?");
                try {
                    bindArg(statement);
                    return readMembers(statement);
                } finally {
                    statement.close();
                }
            }
            case 2: {
                SQLiteStatement statement = connection.prepare("SELECT * FROM operators");
                try {
                    return readOperators(statement);
                } finally {
                    statement.close();
                }
            }
            case 3: {
                SQLiteStatement statement = connection.prepare("SELECT * FROM PaymentMode");
                try {
                    int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ID");
                    int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "NAME");
                    List<MemberEntry> result = new ArrayList<>();
                    while (statement.step()) {
                        MemberEntry item = new MemberEntry();
                        item.id = statement.getText(id);
                        item.name = textOrNull(statement, name);
                        result.add(item);
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
            default: {
                SQLiteStatement statement = connection.prepare("SELECT * FROM MemberModel");
                try {
                    return readMembers(statement);
                } finally {
                    statement.close();
                }
            }
        }
    }

    private static List<CustomerInfo> readOperators(SQLiteStatement statement) {
        int serviceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "SERVICEID");
        int serviceName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "SERVICENAME");
        int smsCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "SMSCODE");
        int serviceType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "SERVICETYPE");
        int serviceMode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "SERVICEMODE");
        int operatorId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "OPERATORID");
        int link = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "LINK");
        int ub = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "UB");
        int extra = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "EXTRA");
        List<CustomerInfo> result = new ArrayList<>();
        while (statement.step()) {
            CustomerInfo item = new CustomerInfo();
            item.serviceId = statement.getText(serviceId);
            item.serviceName = textOrNull(statement, serviceName);
            item.smsCode = textOrNull(statement, smsCode);
            item.serviceType = textOrNull(statement, serviceType);
            item.serviceMode = textOrNull(statement, serviceMode);
            item.operatorId = textOrNull(statement, operatorId);
            item.link = textOrNull(statement, link);
            item.ub = textOrNull(statement, ub);
            item.extra = textOrNull(statement, extra);
            result.add(item);
        }
        return result;
    }

    private static List<MemberItem> readMembers(SQLiteStatement statement) {
        int memberCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "MEMBERCODE");
        int memberId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "MEMBERID");
        int firmName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "FIRMNAME");
        int memberName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "MEMBERNAME");
        int mobileNo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "MOBILENO");
        int commission = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "COMMISSION");
        int balance = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "BALANCE");
        int dmrBalance = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "DMRBAL");
        List<MemberItem> result = new ArrayList<>();
        while (statement.step()) {
            MemberItem item = new MemberItem();
            item.memberCode = statement.getText(memberCode);
            item.memberId = textOrNull(statement, memberId);
            item.firmName = textOrNull(statement, firmName);
            item.memberName = textOrNull(statement, memberName);
            item.mobileNo = textOrNull(statement, mobileNo);
            item.commission = textOrNull(statement, commission);
            item.balance = textOrNull(statement, balance);
            item.dmrBalance = textOrNull(statement, dmrBalance);
            result.add(item);
        }
        return result;
    }

    // The one query argument is bound as a parameter; a null argument matches no row.
    private void bindArg(SQLiteStatement statement) {
        if (arg == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, arg);
        }
    }

    private static String textOrNull(SQLiteStatement statement, int index) {
        return statement.isNull(index) ? null : statement.getText(index);
    }
}
