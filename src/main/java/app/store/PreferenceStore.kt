/*
 * Exposes three entries of one preferences DataStore file named "Store" as typed flows: an int
 * counter that defaults to 0 and two booleans that default to false. Each PreferenceStore resolves
 * the file path from its context and reuses one DataStore per path, held in a locked companion
 * map, because DataStore rejects two active instances on one file. Each flow wraps dataStore.data
 * and, when collected, passes every Preferences snapshot through a collector that reads one key
 * and emits it downstream.
 */
package app.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * "Store" DataStore의 값을 Flow로 제공하는 클래스
 */
class PreferenceStore(val context: Context) {

    /**
     * getOrPut under the lock makes the first store on a path create the DataStore; later stores
     * on the same path receive that same instance.
     */
    val dataStore: DataStore<Preferences> = context.preferencesDataStoreFile("Store").let { file ->
        synchronized(stores) { stores.getOrPut(file.path) { PreferenceDataStoreFactory.create { file } } }
    }

    val exampleCounterKey: Preferences.Key<Int> = intPreferencesKey("EXAMPLE_COUNTER")

    /**
     * Passing this lets the collector read exampleCounterKey at emit time, not at construction.
     */
    val counterFlow = CounterFlow(dataStore.data, this)
    val dialogNotiFlow = DialogNotiFlow(dataStore.data)
    val firstTimeGuideFlow = GuideShownFlow(dataStore.data)

    companion object {
        /** The one DataStore of each file in the process, shared by every PreferenceStore on it. */
        private val stores = HashMap<String, DataStore<Preferences>>()

        // Keys in the companion let the nested collectors, which hold no store reference, read
        // them directly.
        val dialogNotiKey: Preferences.Key<Boolean> = booleanPreferencesKey("KEY_DIALOG_NOTI")
        val firstTimeGuideKey: Preferences.Key<Boolean> = booleanPreferencesKey("KEY_FIRST_TIME_SHOW_GUIDE")
        val agreementKey: Preferences.Key<Boolean> = booleanPreferencesKey("KEY_AGREEMENT")
    }

    /**
     * EXAMPLE_COUNTER 값을 내보내는 Flow
     */
    class CounterFlow(
        private val data: Flow<Preferences>,
        private val store: PreferenceStore
    ) : Flow<Int> {

        override suspend fun collect(collector: FlowCollector<Int>) {
            // Each collect starts a fresh collection of the DataStore data, so every collector
            // gets the current value first.
            data.collect(CounterCollector(collector, store))
        }

        class CounterCollector(
            private val collector: FlowCollector<Int>,
            private val store: PreferenceStore
        ) : FlowCollector<Preferences> {

            override suspend fun emit(value: Preferences) {
                // Elvis 연산자(?:)를 통해 null일 경우 0을 반환
                val count = value[store.exampleCounterKey] ?: 0
                // Every snapshot is emitted, even when the counter itself is unchanged; a snapshot
                // without EXAMPLE_COUNTER emits 0.
                collector.emit(count)
            }
        }
    }

    /**
     * KEY_DIALOG_NOTI 값을 내보내는 Flow (기본값 false)
     */
    class DialogNotiFlow(private val data: Flow<Preferences>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            data.collect(DialogNotiCollector(collector))
        }

        class DialogNotiCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<Preferences> {

            override suspend fun emit(value: Preferences) {
                // A missing key and a stored false both emit false, so collectors cannot tell them
                // apart.
                val show = value[dialogNotiKey] ?: false
                collector.emit(show)
            }
        }
    }

    /**
     * KEY_FIRST_TIME_SHOW_GUIDE 값을 내보내는 Flow (기본값 false)
     */
    class GuideShownFlow(private val data: Flow<Preferences>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            data.collect(GuideShownCollector(collector))
        }

        class GuideShownCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<Preferences> {

            override suspend fun emit(value: Preferences) {
                val guide = value[firstTimeGuideKey] ?: false
                collector.emit(guide)
            }
        }
    }
}
