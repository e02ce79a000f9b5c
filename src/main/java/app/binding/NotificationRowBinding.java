/*
 * Builds the binding for one notification row in a single step. inflate loads row_notification,
 * attaches it to parent if asked, then looks up eight required children in order and passes them,
 * with the LinearLayout root, to the constructor. There is no separate bind, so the lookups always
 * run on the view just inflated. If a child is absent the method throws a NullPointerException
 * naming that id, and if the view was already attached to parent it stays attached.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.quadato.university.R;

public final class NotificationRowBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView message;
  public final FrameLayout messageContainer;
  public final ImageView moreOverlay;
  public final ImageView openInBrowser;
  public final TextView readText;
  public final ImageView readToggle;
  public final TextView sentText;
  public final TextView title;
  public static NotificationRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view. The addView call below does the adding and needs parent to be non-null when
    // attachToParent is true.
    View rootView = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each failed lookup breaks out of this block and skips the return.
    missingId: {
      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      FrameLayout messageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      // The layout id messageMoreOverlay is stored under the field name moreOverlay. In the same
      // way, the ids read, readUnreadBtn and sent below become readText, readToggle and sentText.
      id = R.id.messageMoreOverlay;
      ImageView moreOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreOverlay == null) {
        break missingId;
      }

      id = R.id.openInBrowser;
      ImageView openInBrowser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (openInBrowser == null) {
        break missingId;
      }

      id = R.id.read;
      TextView readText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readText == null) {
        break missingId;
      }

      id = R.id.readUnreadBtn;
      ImageView readToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (readToggle == null) {
        break missingId;
      }

      id = R.id.sent;
      TextView sentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sentText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NotificationRowBinding((LinearLayout) rootView, message, messageContainer, moreOverlay,
          openInBrowser, readText, readToggle, sentText, title);
    }
    // id still holds the value assigned just before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The fields are assigned one-to-one from the arguments with no checks; inflate passes only
   * views it has found.
   */
  public NotificationRowBinding(LinearLayout root, TextView message, FrameLayout messageContainer,
      ImageView moreOverlay, ImageView openInBrowser, TextView readText, ImageView readToggle,
      TextView sentText, TextView title) {
    this.root = root;
    this.message = message;
    this.messageContainer = messageContainer;
    this.moreOverlay = moreOverlay;
    this.openInBrowser = openInBrowser;
    this.readText = readText;
    this.readToggle = readToggle;
    this.sentText = sentText;
    this.title = title;
  }
}
