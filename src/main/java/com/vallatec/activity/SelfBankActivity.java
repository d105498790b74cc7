/*
 * Lets a member register a bank account, or submit an edited one identified by autoNo, using a
 * form of spinners, text fields, a default switch and three document images. onCreate binds the
 * views, takes the screen title from the launching intent's NavData, wires click callbacks, fills
 * the account-type spinner and observes the view model's response LiveData. It then requests the
 * bank list right away. setDocumentImage stores attachments in three fields; submitBankAccount
 * later serialises them into an XML-like request string, and clearForm empties them along with the
 * inputs. requestType is rewritten before every request, because all replies arrive on one shared
 * response stream.
 */
package com.vallatec.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import b.IntentExtras;

import app.callback.ObserverWrapper;

import app.scanner.DocScanner;

import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import app.dispatch2.AppRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

import app.actions.SelfBankCallback;
import app.actions.SelfBankSupplier;

import app.service.ServiceType;

import app.math.ClickBinder;
import androidx.viewbinding.ViewBindings;

import app.model.MenuAction;

import viewmodel.ApiRequester;

import kotlin.collections.ArraysKt;

import strings.BuilderUtils;

import v5.ProfileBinding;

import documents.Attachment;
import documents.DocType;

import model.NavData;

public final class SelfBankActivity extends ParentActivity {
   public static final int NO_SELECTION;
   /**
    * Labels offered by the account-type spinner, in this order; onCreate copies them into a list
    * for the spinner, and the chosen label is sent unchanged inside the ACTP tag.
    */
   public final String[] acTypes = new String[]{"Current", "Saving", "Other"};
   /**
    * Assigned once in onCreate, only after every required view has been found; read through
    * getBinding, which throws while it is still null.
    */
   public ProfileBinding binding;
   /**
    * Attachments for the three document slots, filled by setDocumentImage and cleared by
    * clearForm. Any of them may stay null; submitBankAccount then sends an empty extension and
    * empty data for that slot.
    */
   public Attachment canChequeImage;
   public Attachment bankPassImage;
   public Attachment statementImage;
   public DocScanner docScanner;
   /**
    * Names the request sent last: BANK for the list fetch, SELF_BANK or EDIT_SELF_BANK for
    * submissions. Every request shares one response LiveData, so this field is the only
    * per-request state the activity keeps.
    */
   public MenuAction requestType;
   /**
    * The ApiRequester is built only on the first getValue call; later calls return that same
    * instance.
    */
   public final ViewModelLazy viewModel;

   static {
      NO_SELECTION = 0;
   }

   public SelfBankActivity() {
      super();
      // Following androidx ViewModelLazy's parameter order, supplier 1 provides the
      // ViewModelStore, supplier 0 the factory and supplier 2 the creation extras.
      SelfBankSupplier factoryProducer = new SelfBankSupplier(this, 0);
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new SelfBankSupplier(this, 1), factoryProducer, new SelfBankSupplier(this, 2));
   }

   /**
    * Returns the form to an empty state and drops all three attachments, so a later submit sends
    * empty document tags. Placeholders go back into the image slots, llEdit is hidden and
    * btnSubmit is shown. It must run after onCreate, since every step goes through getBinding.
    */
   public final void clearForm() {
      this.canChequeImage = null;
      this.bankPassImage = null;
      this.statementImage = null;
      ((CommonSpinnerView)this.getBinding().spBanks).reset();
      ((CommonSpinnerView)this.getBinding().spAcType).reset();
      ((SmartInputField)this.getBinding().etBranchName).clear();
      ((SmartInputField)this.getBinding().etAcNo).clear();
      ((SmartInputField)this.getBinding().etHolderName).clear();
      ((SmartInputField)this.getBinding().etIfsc).clear();
      ((Switch)this.getBinding().switchIsDefault).setChecked(false);
      ((ImageView)this.getBinding().ivStatement).setImageDrawable(this.getDrawable(R.drawable.ic_placeholder));
      ((ImageView)this.getBinding().ivCanCheque).setImageDrawable(this.getDrawable(R.drawable.ic_placeholder));
      ((ImageView)this.getBinding().ivPassbook).setImageDrawable(this.getDrawable(R.drawable.ic_placeholder));
      ((LinearLayout)this.getBinding().llEdit).setVisibility(8);
      ((Button)this.getBinding().btnSubmit).setVisibility(0);
   }

   /**
    * Returns the binding built in onCreate; before that it throws
    * UninitializedPropertyAccessException, so every method here that touches views needs onCreate
    * to have finished.
    */
   public final ProfileBinding getBinding() {
      ProfileBinding current = this.binding;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   /**
    * Stores an attachment in the slot chosen by the DocType ordinal and shows its bitmap: 11 fills
    * statementImage and ivStatement, 12 fills canChequeImage and ivCanCheque, 13 fills
    * bankPassImage and ivPassbook. Any other ordinal does nothing. A null type makes
    * checkNotNullParameter throw.
    */
   public final void setDocumentImage(DocType type, Attachment attachment) {
      Intrinsics.checkNotNullParameter(type, "type");
      Attachment current;
      ImageView imageView;
      switch (type.ordinal()) {
         case 11:
            // Only a non-null attachment replaces the stored one, so passing null cannot empty a
            // slot; clearForm is what resets them.
            if (attachment != null) {
               this.statementImage = attachment;
               imageView = (ImageView)this.getBinding().ivStatement;
               current = this.statementImage;
               Bitmap bitmap;
               if (current != null) {
                  bitmap = current.bitmap;
               } else {
                  bitmap = null;
               }

               // The bitmap is read back from the field just assigned, so the view matches the
               // attachment now held for that slot.
               imageView.setImageBitmap(bitmap);
            }
            break;
         case 12:
            if (attachment != null) {
               this.canChequeImage = attachment;
               imageView = (ImageView)this.getBinding().ivCanCheque;
               current = this.canChequeImage;
               Bitmap bitmap;
               if (current != null) {
                  bitmap = current.bitmap;
               } else {
                  bitmap = null;
               }

               imageView.setImageBitmap(bitmap);
            }
            break;
         case 13:
            if (attachment != null) {
               this.bankPassImage = attachment;
               imageView = (ImageView)this.getBinding().ivPassbook;
               current = this.bankPassImage;
               Bitmap bitmap;
               if (current != null) {
                  bitmap = current.bitmap;
               } else {
                  bitmap = null;
               }

               imageView.setImageBitmap(bitmap);
            }
      }

   }

   /**
    * Validates the form and, if it passes, sends one request through the view model. Both branches
    * write the same tags: bank id, branch, account number, IFSC, account type, holder name, the
    * extension and base64 of each of the three documents, and the default flag. The edit branch
    * sets EDIT_SELF_BANK instead of SELF_BANK and adds autoNo in a trailing AUTONO tag.
    */
   public final void submitBankAccount(String autoNo, boolean isEdit) {
      // Because || short-circuits, checking stops at the first failing input in this order: bank
      // spinner, branch, account number, holder name, IFSC. The method then returns without
      // sending anything.
      if (((CommonSpinnerView)this.getBinding().spBanks).getValidatedValue() == null
            || !((SmartInputField)this.getBinding().etBranchName).isValid(true)
            || !((SmartInputField)this.getBinding().etAcNo).isValid(true)
            || !((SmartInputField)this.getBinding().etHolderName).isValid(true)
            || !((SmartInputField)this.getBinding().etIfsc).isValid(true)) {
         return;
      }

      // Submissions of both kinds go out with ServiceType.OTHER, while the bank-list fetch in
      // onCreate uses SERVICE.
      ServiceType serviceType = ServiceType.OTHER;
      ViewModelLazy lazyModel = this.viewModel;
      if (!isEdit) {
         // The guard above already returned on a null bank id; checkNotNull would still throw
         // NullPointerException if this second read gave null.
         String bankId = ((CommonSpinnerView)this.getBinding().spBanks).getValidatedValue();
         Intrinsics.checkNotNull(bankId);
         String branchName = ((SmartInputField)this.getBinding().etBranchName).getText();
         Intrinsics.checkNotNullExpressionValue(branchName, "getText(...)");
         String acNo = ((SmartInputField)this.getBinding().etAcNo).getText();
         Intrinsics.checkNotNullExpressionValue(acNo, "getText(...)");
         String ifsc = ((SmartInputField)this.getBinding().etIfsc).getText();
         Intrinsics.checkNotNullExpressionValue(ifsc, "getText(...)");
         String acType = ((CommonSpinnerView)this.getBinding().spAcType).getSelectedValue();
         String holderName = ((SmartInputField)this.getBinding().etHolderName).getText();
         Intrinsics.checkNotNullExpressionValue(holderName, "getText(...)");
         // A missing attachment turns into empty strings for both its extension and its base64, so
         // its tag pair is still sent but carries no content.
         Attachment canCheque = this.canChequeImage;
         String canChequeExt;
         if (canCheque == null) {
            canChequeExt = "";
         } else {
            canChequeExt = canCheque.extension;
         }

         String canChequeBase64;
         if (canCheque == null) {
            canChequeBase64 = "";
         } else {
            canChequeBase64 = canCheque.base64;
         }

         Attachment bankPass = this.bankPassImage;
         String bankPassExt;
         if (bankPass == null) {
            bankPassExt = "";
         } else {
            bankPassExt = bankPass.extension;
         }

         String bankPassBase64;
         if (bankPass == null) {
            bankPassBase64 = "";
         } else {
            bankPassBase64 = bankPass.base64;
         }

         Attachment statement = this.statementImage;
         String statementExt;
         if (statement == null) {
            statementExt = "";
         } else {
            statementExt = statement.extension;
         }

         String statementBase64;
         if (statement == null) {
            statementBase64 = "";
         } else {
            statementBase64 = statement.base64;
         }

         // Checked maps to 1 and unchecked to 0; that digit becomes the ISD value, for example
         // <ISD>1</ISD>.
         int isDefault = ((Switch)this.getBinding().switchIsDefault).isChecked() ? 1 : 0;
         Intrinsics.checkNotNullParameter(acType, "acType");
         Intrinsics.checkNotNullParameter(canChequeExt, "canChequeExt");
         Intrinsics.checkNotNullParameter(canChequeBase64, "canChequeBase64");
         Intrinsics.checkNotNullParameter(bankPassExt, "bankPassExt");
         Intrinsics.checkNotNullParameter(bankPassBase64, "bankPassBase64");
         Intrinsics.checkNotNullParameter(statementExt, "statementExt");
         Intrinsics.checkNotNullParameter(statementBase64, "statementBase64");
         // Set before sending, so requestType names this submission while its reply is pending on
         // the shared response.
         this.requestType = MenuAction.SELF_BANK;
         StringBuilder builder = new StringBuilder();
         // Each value sits between its opening and closing tag; every literal fragment closes one
         // field and opens the next, so the argument order fixes the field order.
         builder.append("<REQTYPE>AMSB</REQTYPE><BKID>");
         builder.append(bankId);
         builder.append("</BKID><BRNM>");
         builder.append(branchName);
         builder.append("</BRNM><ACNO>");
         app.text.StringUtils.appendAll(builder, acNo, "</ACNO><IFSC>", ifsc, "</IFSC><ACTP>");
         app.text.StringUtils.appendAll(builder, acType, "</ACTP><ACNM>", holderName, "</ACNM><CCE>");
         app.text.StringUtils.appendAll(builder, canChequeExt, "</CCE><CCI>", canChequeBase64, "</CCI><BPE>");
         app.text.StringUtils.appendAll(builder, bankPassExt, "</BPE><BPI>", bankPassBase64, "</BPI><BSE>");
         app.text.StringUtils.appendAll(builder, statementExt, "</BSE><BSI>", statementBase64, "</BSI><ISD>");
         String request = app.text.StringUtils.finishWithInt(isDefault, "</ISD>", builder);
         // Both branches use the request name AddMemberSelfBank; they differ in requestType and in
         // the body, where the edit version adds AUTONO.
         ApiRequester.sendRequest((ApiRequester)lazyModel.getValue(), this, request, "AddMemberSelfBank", serviceType, false, 48);
      } else {
         // The edit branch reads every input and attachment exactly as the add branch above does.
         String bankId = ((CommonSpinnerView)this.getBinding().spBanks).getValidatedValue();
         Intrinsics.checkNotNull(bankId);
         String branchName = ((SmartInputField)this.getBinding().etBranchName).getText();
         Intrinsics.checkNotNullExpressionValue(branchName, "getText(...)");
         String acNo = ((SmartInputField)this.getBinding().etAcNo).getText();
         Intrinsics.checkNotNullExpressionValue(acNo, "getText(...)");
         String ifsc = ((SmartInputField)this.getBinding().etIfsc).getText();
         Intrinsics.checkNotNullExpressionValue(ifsc, "getText(...)");
         String acType = ((CommonSpinnerView)this.getBinding().spAcType).getSelectedValue();
         String holderName = ((SmartInputField)this.getBinding().etHolderName).getText();
         Intrinsics.checkNotNullExpressionValue(holderName, "getText(...)");
         Attachment canCheque = this.canChequeImage;
         String canChequeExt;
         if (canCheque == null) {
            canChequeExt = "";
         } else {
            canChequeExt = canCheque.extension;
         }

         String canChequeBase64;
         if (canCheque == null) {
            canChequeBase64 = "";
         } else {
            canChequeBase64 = canCheque.base64;
         }

         Attachment bankPass = this.bankPassImage;
         String bankPassExt;
         if (bankPass == null) {
            bankPassExt = "";
         } else {
            bankPassExt = bankPass.extension;
         }

         String bankPassBase64;
         if (bankPass == null) {
            bankPassBase64 = "";
         } else {
            bankPassBase64 = bankPass.base64;
         }

         Attachment statement = this.statementImage;
         String statementExt;
         if (statement == null) {
            statementExt = "";
         } else {
            statementExt = statement.extension;
         }

         String statementBase64;
         if (statement == null) {
            statementBase64 = "";
         } else {
            statementBase64 = statement.base64;
         }

         int isDefault = ((Switch)this.getBinding().switchIsDefault).isChecked() ? 1 : 0;
         Intrinsics.checkNotNullParameter(acType, "acType");
         Intrinsics.checkNotNullParameter(canChequeExt, "canChequeExt");
         Intrinsics.checkNotNullParameter(canChequeBase64, "canChequeBase64");
         Intrinsics.checkNotNullParameter(bankPassExt, "bankPassExt");
         Intrinsics.checkNotNullParameter(bankPassBase64, "bankPassBase64");
         Intrinsics.checkNotNullParameter(statementExt, "statementExt");
         Intrinsics.checkNotNullParameter(statementBase64, "statementBase64");
         // Marks the pending request as an edit, so it can be told apart from a new account
         // submission.
         this.requestType = MenuAction.EDIT_SELF_BANK;
         StringBuilder builder = BuilderUtils.startBuilder("<REQTYPE>AMSB</REQTYPE><BKID>", bankId, "</BKID><BRNM>", branchName, "</BRNM><ACNO>");
         app.text.StringUtils.appendAll(builder, acNo, "</ACNO><IFSC>", ifsc, "</IFSC><ACTP>");
         app.text.StringUtils.appendAll(builder, acType, "</ACTP><ACNM>", holderName, "</ACNM><CCE>");
         app.text.StringUtils.appendAll(builder, canChequeExt, "</CCE><CCI>", canChequeBase64, "</CCI><BPE>");
         app.text.StringUtils.appendAll(builder, bankPassExt, "</BPE><BPI>", bankPassBase64, "</BPI><BSE>");
         app.text.StringUtils.appendAll(builder, statementExt, "</BSE><BSI>", statementBase64, "</BSI><ISD>");
         // Unlike the add branch, the body is finished inline and gains the AUTONO tag. With the
         // switch off and autoNo "42" it ends in <ISD>0</ISD><AUTONO>42</AUTONO>; StringBuilder
         // writes a null autoNo as the text null.
         String request = builder.append(isDefault).append("</ISD><AUTONO>").append(autoNo).append("</AUTONO>").toString();
         ApiRequester.sendRequest((ApiRequester)lazyModel.getValue(), this, request, "AddMemberSelfBank", serviceType, false, 48);
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflates without a parent, then looks up each required child in turn. missingId always
      // holds the id being sought, so the first null lookup drops through to the exception at the
      // end, which names that view.
      View view = this.getLayoutInflater().inflate(R.layout.activity_self_bank, null, false);
      int missingId = R.id.btnCancel;
      Button btnCancel = (Button)ViewBindings.findChildViewById(view, R.id.btnCancel);
      if (btnCancel != null) {
         missingId = R.id.btnSave;
         Button btnSave = (Button)ViewBindings.findChildViewById(view, R.id.btnSave);
         if (btnSave != null) {
            missingId = R.id.btnSubmit;
            Button btnSubmit = (Button)ViewBindings.findChildViewById(view, R.id.btnSubmit);
            if (btnSubmit != null) {
               missingId = R.id.etAcNo;
               SmartInputField etAcNo = (SmartInputField)ViewBindings.findChildViewById(view, R.id.etAcNo);
               if (etAcNo != null) {
                  missingId = R.id.etBranchName;
                  SmartInputField etBranchName = (SmartInputField)ViewBindings.findChildViewById(view, R.id.etBranchName);
                  if (etBranchName != null) {
                     missingId = R.id.etHolderName;
                     SmartInputField etHolderName = (SmartInputField)ViewBindings.findChildViewById(view, R.id.etHolderName);
                     if (etHolderName != null) {
                        missingId = R.id.etIfsc;
                        SmartInputField etIfsc = (SmartInputField)ViewBindings.findChildViewById(view, R.id.etIfsc);
                        if (etIfsc != null) {
                           missingId = R.id.ivCanCheque;
                           ImageView ivCanCheque = (ImageView)ViewBindings.findChildViewById(view, R.id.ivCanCheque);
                           if (ivCanCheque != null) {
                              missingId = R.id.ivPassbook;
                              ImageView ivPassbook = (ImageView)ViewBindings.findChildViewById(view, R.id.ivPassbook);
                              if (ivPassbook != null) {
                                 missingId = R.id.ivRowChevron;
                                 // ivRowChevron, llRootRow, tvRowSubtitle and tvRowTitle are only
                                 // checked for presence; they are not kept in the binding.
                                 if ((ImageView)ViewBindings.findChildViewById(view, R.id.ivRowChevron) != null) {
                                    missingId = R.id.ivStatement;
                                    ImageView ivStatement = (ImageView)ViewBindings.findChildViewById(view, R.id.ivStatement);
                                    if (ivStatement != null) {
                                       missingId = R.id.llEdit;
                                       LinearLayout llEdit = (LinearLayout)ViewBindings.findChildViewById(view, R.id.llEdit);
                                       if (llEdit != null) {
                                          missingId = R.id.llRootRow;
                                          if ((LinearLayout)ViewBindings.findChildViewById(view, R.id.llRootRow) != null) {
                                             missingId = R.id.llSelfBankList;
                                             LinearLayout llSelfBankList = (LinearLayout)ViewBindings.findChildViewById(view, R.id.llSelfBankList);
                                             if (llSelfBankList != null) {
                                                // The layout root must be a ScrollView; any other
                                                // root type fails this cast with ClassCastException.
                                                ScrollView root = (ScrollView)view;
                                                missingId = R.id.spAcType;
                                                CommonSpinnerView spAcType = (CommonSpinnerView)ViewBindings.findChildViewById(view, R.id.spAcType);
                                                if (spAcType != null) {
                                                   missingId = R.id.spBanks;
                                                   CommonSpinnerView spBanks = (CommonSpinnerView)ViewBindings.findChildViewById(view, R.id.spBanks);
                                                   if (spBanks != null) {
                                                      missingId = R.id.switchIsDefault;
                                                      Switch switchIsDefault = (Switch)ViewBindings.findChildViewById(view, R.id.switchIsDefault);
                                                      if (switchIsDefault != null) {
                                                         missingId = R.id.tvRowSubtitle;
                                                         if ((TextView)ViewBindings.findChildViewById(view, R.id.tvRowSubtitle) != null) {
                                                            missingId = R.id.tvRowTitle;
                                                            if ((TextView)ViewBindings.findChildViewById(view, R.id.tvRowTitle) != null) {
                                                               this.binding = new ProfileBinding(root, btnCancel, btnSave, btnSubmit, etAcNo, etBranchName, etHolderName, etIfsc, ivCanCheque, ivPassbook, ivStatement, llEdit, llSelfBankList, spAcType, spBanks, switchIsDefault);
                                                               this.setContentView((ScrollView)this.getBinding().root);
                                                               Intent intent = this.getIntent();
                                                               Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                               Serializable serializable;
                                                               // On API 33 and above, NavData comes from
                                                               // IntentExtras.getNavData. Below that, the NAV_DATA
                                                               // extra is read directly, and any value that is not
                                                               // a NavData becomes null.
                                                               if (Build.VERSION.SDK_INT >= 33) {
                                                                  serializable = IntentExtras.getNavData(intent);
                                                               } else {
                                                                  Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                  serializable = (NavData)(!(serializableExtra instanceof NavData) ? null : serializableExtra);
                                                               }

                                                               NavData navData = (NavData)serializable;
                                                               // A missing NavData throws NullPointerException
                                                               // here, ending onCreate before any callbacks are
                                                               // wired or requests sent.
                                                               Intrinsics.checkNotNull(navData);
                                                               // Concatenating with "" means a null title is shown
                                                               // as the text null rather than failing.
                                                               this.setHeaderTitle("" + navData.title);
                                                               this.docScanner = new DocScanner(this, new AppRepository(22, this));
                                                               // Each clickable view gets its own SelfBankCallback,
                                                               // told apart by the index argument: 0, 2 and 3 for
                                                               // the image slots, 4 for llSelfBankList and 5 for
                                                               // btnSubmit.
                                                               ClickBinder.setOnClick((ImageView)this.getBinding().ivCanCheque, new SelfBankCallback(this, 0));
                                                               ClickBinder.setOnClick((ImageView)this.getBinding().ivPassbook, new SelfBankCallback(this, 2));
                                                               ClickBinder.setOnClick((ImageView)this.getBinding().ivStatement, new SelfBankCallback(this, 3));
                                                               ClickBinder.setOnClick((LinearLayout)this.getBinding().llSelfBankList, new SelfBankCallback(this, 4));
                                                               CommonSpinnerView acTypeSpinner = (CommonSpinnerView)this.getBinding().spAcType;
                                                               ArrayList acTypeList = new ArrayList();
                                                               ArraysKt.toCollection(this.acTypes, acTypeList);
                                                               // The spinner gets a fresh ArrayList holding acTypes
                                                               // in array order.
                                                               CommonSpinnerView.setItemsDefault$default(acTypeSpinner, acTypeList, null, 6);
                                                               ClickBinder.setOnClick((Button)this.getBinding().btnSubmit, new SelfBankCallback(this, 5));
                                                               ViewModelLazy lazyModel = this.viewModel;
                                                               MutableLiveData response = ((ApiRequester)lazyModel.getValue()).response;
                                                               SelfBankCallback responseCallback = new SelfBankCallback(this, 6);
                                                               // Registered before the first request is sent, with
                                                               // this activity as lifecycle owner, so LiveData
                                                               // delivers replies only while the activity is at
                                                               // least started.
                                                               response.observe(this, new ObserverWrapper(responseCallback, 17));
                                                               // Set to BANK just before the fetch, so requestType
                                                               // names the bank-list request until a submission
                                                               // overwrites it.
                                                               this.requestType = MenuAction.BANK;
                                                               ApiRequester.sendRequest((ApiRequester)lazyModel.getValue(), this, "<REQTYPE>GBL</REQTYPE><TYPE>12</TYPE>", "GetBankList", ServiceType.SERVICE, false, 48);
                                                               return;
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required view is absent; getResourceName turns missingId into its full
      // resource name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
