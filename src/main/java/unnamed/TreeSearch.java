package unnamed;

/**
 * Helper object to query an element tree.
 */
public abstract class TreeSearch {

    /**
     * Finds all occurrences of the given predicate in an element tree.
     *
     * @param predicate The predicate used to check the element
     * @param root The root of the tree
     *
     * @return elements that match the predicate
     */
    public static TreeElementList findAll(ElementMatcher predicate, TreeElement root) {
        TreeElementList results = new TreeElementList();
        // Visits the whole tree, so every matching element is collected in visit order.
        TreeWalker.walk(new FindAllVisitor(root, results, predicate), root);
        return results;
    }
    /**
     * Finds the first occurrence of the given predicate in an element tree.
     *
     * @param predicate The predicate used to check the element
     * @param root The root of the tree
     *
     * @return the first element that matches the predicate or {@code null}
     */
    public static TreeElement findFirst(ElementMatcher predicate, TreeElement root) {
        FindFirstVisitor v = new FindFirstVisitor(root, predicate);
        // Uses the filtered walk so the visitor can halt traversal once a match is found.
        TreeWalker.walkFiltered(v, root);
        return v.found;
    }
    /**
     * Collection visitor that never stops early; exit does nothing.
     */
    private static class FindAllVisitor implements TreeVisitor {
        private final TreeElement root;
        private final TreeElementList results;
        private final ElementMatcher predicate;

        FindAllVisitor(TreeElement root, TreeElementList results, ElementMatcher predicate) {
            this.root = root;
            this.results = results;
            this.predicate = predicate;
        }

        @Override
        public void enter(TreeNode object, int depth) {
            // Only TreeElement nodes are tested; other node kinds are skipped.
            if (object instanceof TreeElement) {
                TreeElement f = (TreeElement) object;
                // The predicate sees the search root as well as the candidate element.
                if (predicate.matches(root, f)) {
                    results.add(f);
                }
            }
        }

        @Override
        public void exit(TreeNode object, int depth) {

        }
    }
    /**
     * Keeps only the first match; found stays null when nothing matches.
     */
    private static class FindFirstVisitor implements TreeFilter {
        private final TreeElement root;
        private final ElementMatcher predicate;
        private TreeElement found = null;

        FindFirstVisitor(TreeElement root, ElementMatcher predicate) {
            this.root = root;
            this.predicate = predicate;
        }

        @Override
        public TreeFilter.Result enter(TreeNode object, int depth) {
            if (object instanceof TreeElement) {
                TreeElement f = (TreeElement) object;
                if (predicate.matches(root, f)) {
                    found = f;
                    // STOP ends the walk, so later matches are never examined.
                    return TreeFilter.Result.STOP;
                }
            }
            return TreeFilter.Result.CONTINUE;
        }

        @Override
        public TreeFilter.Result exit(TreeNode object, int depth) {
            // Exiting never stops the walk; only a match in enter does.
            return TreeFilter.Result.CONTINUE;
        }
    }
}
