package app.engine;

import java.util.List;

/**
 * A piece of drawn content that is told which contents come before and after it in its group.
 */
public interface ContentItem {
    void setContents(List before, List after);
}
