/*
 * A modifier node that turns its source insets into consumed insets through the abstract
 * computeInsets and pushes the result down to descendant nodes that report the same consumer key.
 * onAttach registers the node and runs updateInsets, which computes the value and then walks the
 * subtree. Each descendant provider whose source differs takes the new value and runs its own
 * updateInsets, so a change spreads one provider level at a time. onReset passes the source on
 * without computing, and onDetach only clears the source.
 */
package unnamed;

public abstract class ConsumedInsetsNode extends ModifierNode implements InsetsProvider
{
    public InsetsValue sourceInsets;
    /**
     * The chained assignment starts both fields on the same shared default holder.
     */
    public InsetsValue consumedInsets = sourceInsets = ComposeHelpersKt.defaultEmptyHolder;

    public void updateInsets()
    {
        // The value must be computed before the traversal, because the traversal hands
        // this.consumedInsets to every matching provider.
        consumedInsets = computeInsets(sourceInsets);
        traverseInsetProviders();
    }

    /**
     * Walks the subtree below this node and hands the consumed insets to every provider
     * with the same key; the subtree of such a provider is skipped.
     */
    public final void traverseInsetProviders()
    {
        // The subtree may be walked only while this node is attached; otherwise fail is called.
        if (!this.node.isAttached)
        {
            StateChecks.fail("visitSubtreeIf called on an unattached node");
        }
        // An explicit stack of branches, with an initial capacity of 16, replaces recursion.
        NodeVector stack = new NodeVector(new ModifierNode[16]);
        ModifierNode self = this.node;
        ModifierNode firstChild = self.child;
        // With no child in its own chain, addChildren seeds the stack from this node; otherwise
        // the chain that starts at the child is pushed.
        if (firstChild == null)
        {
            NodeTraversal.addChildren(stack, self);
        } else
        {
            stack.add(firstChild);
        }
        outer:
        while (true)
        {
            int size = stack.size;
            if (size == 0)
            {
                return;
            }
            size--;
            ModifierNode branch = (ModifierNode) stack.removeAt(size);
            // The aggregate mask lets a branch with no 0x40000 node anywhere below it be passed
            // over without scanning it node by node.
            if ((branch.aggregateChildKindSet & 0x40000) != 0)
            {
                for (ModifierNode current = branch; current != null && current.isAttached; current = current.child)
                {
                    if ((current.kindSet & 0x40000) != 0)
                    {
                        ModifierNode candidate = current;
                        NodeVector pending = null;
                        // The inner loop handles the current candidate, and pending holds extra
                        // delegate nodes that still wait to be checked.
                        while (candidate != null)
                        {
                            if (candidate instanceof InsetsProvider)
                            {
                                InsetsProvider it = (InsetsProvider) candidate;
                                boolean sameKey = "androidx.compose.foundation.layout.ConsumedInsetsProvider"
                                        .equals(it.getConsumerKey());
                                TraversalAction skip = TraversalAction.SkipSubtreeAndContinueTraversal;
                                TraversalAction traversalAction;
                                if (sameKey)
                                {
                                    ConsumedInsetsNode consumedInsetsProvider = (ConsumedInsetsNode) it;
                                    InsetsValue consumedInsets = this.consumedInsets;
                                    // Only a provider whose source differs is updated, so an
                                    // unchanged provider neither recomputes nor walks its own
                                    // subtree again.
                                    if (!ComposeHelpersKt.equalsNullable(consumedInsetsProvider.sourceInsets, consumedInsets))
                                    {
                                        consumedInsetsProvider.sourceInsets = consumedInsets;
                                        consumedInsetsProvider.updateInsets();
                                    }
                                    traversalAction = skip;
                                } else
                                {
                                    traversalAction = TraversalAction.ContinueTraversal;
                                }
                                if (traversalAction == TraversalAction.CancelTraversal)
                                {
                                    return;
                                }
                                if (traversalAction == skip)
                                {
                                    continue outer;
                                }
                            } else if ((candidate.kindSet & 0x40000) != 0 && candidate instanceof DelegatingNode)
                            {
                                // For a delegating node, its delegate chain is scanned for 0x40000
                                // nodes. A single match becomes the next candidate directly. With
                                // two matches A and B, the first sets candidate to A, the second
                                // moves A into pending and adds B, leaving candidate null.
                                ModifierNode delegate = ((DelegatingNode) candidate).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child)
                                {
                                    if ((delegate.kindSet & 0x40000) != 0)
                                    {
                                        if (++count == 1)
                                        {
                                            candidate = delegate;
                                        } else
                                        {
                                            if (pending == null)
                                            {
                                                pending = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (candidate != null)
                                            {
                                                pending.add(candidate);
                                                candidate = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1)
                                {
                                    continue;
                                }
                            }
                            // The next node comes from pending, and the loop ends when this yields
                            // null.
                            candidate = NodeTraversal.pop(pending);
                        }
                    }
                }
            }
            // The children are queued only after the branch was scanned without a skip.
            NodeTraversal.addChildren(stack, branch);
        }
    }

    /**
     * Derives the consumed value from the given source; updateInsets stores the result in
     * consumedInsets.
     */
    public abstract InsetsValue computeInsets(InsetsValue sourceInsets);


    @Override
    public final Object getConsumerKey()
    {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    @Override
    public final void onAttach()
    {
        // The node is registered under its consumer key with a callback, and then its value is
        // computed and pushed down.
        ProviderRegistry.register(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ProviderCallback(this, (byte) 22));
        updateInsets();
    }

    @Override
    public final void onReset()
    {
        // The source is reused as is, without computeInsets, but descendants are still updated.
        consumedInsets = sourceInsets;
        traverseInsetProviders();
    }

    @Override
    public final void onDetach()
    {
        // Only the source is reset; consumedInsets keeps its last value and no traversal runs.
        sourceInsets = ComposeHelpersKt.defaultEmptyHolder;
    }

}
