/*
 * Shows the documents of one entity in a list, with a label when there are none. onCreate builds
 * an inline adapter over the documents field, reads the entity type and id from the intent, and
 * asks the presenter for the first page. The presenter answers through showDocuments, which
 * refills that same list. An error code of 1100 is routed to the session-expiry handling of the
 * base activity.
 */
package com.zalvavo.shipper.ui.documents.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.shipper.R;

import java.util.ArrayList;
import java.util.List;

import app.config.SessionPrefs;
import app.contract.DocumentsPresenter;
import app.model.Document;
import app.model.DocumentListResponse;
import app.network2.DocumentPresenter;
import app.view.DocumentView;
import base.BaseActivity2;

/**
 * Lists the documents of an account, a company or a user. Started with the extras "entity_type"
 * (account, company or user) and "entity_id".
 */
public class DocumentsListActivity extends BaseActivity2 implements DocumentView {

    private DocumentsPresenter presenter;
    /**
     * The adapter reads this list directly, so it is changed in place and never replaced.
     */
    private final List<Document> documents = new ArrayList<>();
    private RecyclerView.Adapter<DocumentHolder> adapter;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents_list);
        showBackButton(true);
        emptyText = findViewById(R.id.documents_empty_tv);
        RecyclerView list = findViewById(R.id.documents_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has no data of its own; position n binds documents.get(n), and the count is
        // the list size.
        adapter = new RecyclerView.Adapter<DocumentHolder>() {
            @NonNull
            @Override
            public DocumentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new DocumentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull DocumentHolder holder, int position) {
                holder.bind(documents.get(position));
            }

            @Override
            public int getItemCount() {
                return documents.size();
            }
        };
        list.setAdapter(adapter);

        String entityType = getIntent().getStringExtra("entity_type");
        // Without an "entity_id" extra, the id of the signed-in account from SessionPrefs is used.
        int entityId = getIntent().getIntExtra("entity_id", SessionPrefs.getInstance().getAccountId());
        presenter = new DocumentPresenter(this);
        // Only page 1 is requested, and nothing in this screen asks for further pages.
        presenter.getDocuments(entityType, entityId, null, 1);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showDocuments(DocumentListResponse response) {
        // Each response replaces the whole list rather than appending to it.
        documents.clear();
        // Missing data or a missing document list leaves the list empty, so the empty label shows
        // instead of failing.
        if (response.getData() != null && response.getData().getDocuments() != null) {
            documents.addAll(response.getData().getDocuments());
        }
        // notifyDataSetChanged rebinds every row, because the list is rebuilt wholesale.
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(documents.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onErrorCode1100() {
        onSessionExpired();
    }

    static class DocumentHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView number;
        private final TextView status;

        DocumentHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.document_name_tv);
            number = itemView.findViewById(R.id.document_number_tv);
            status = itemView.findViewById(R.id.document_status_tv);
        }

        /**
         * When a document has no type, its description is shown as the name, and a missing status
         * shows as empty text.
         */
        void bind(Document document) {
            name.setText(document.getDocumentType() != null ? document.getDocumentType().getName() : document.getDescription());
            number.setText(document.getDocumentNumber());
            status.setText(document.getStatus() != null ? document.getStatus().getName() : "");
        }
    }
}
